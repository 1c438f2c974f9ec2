/*
 * Drives the whole program through the Sim rule: it clicks toolbar buttons, types into the code
 * table and single-steps. It then reads the canvas registers, program counter and data memory
 * cells. Each instruction takes five single steps, S1 to S5, and code rows are four addresses
 * apart, so the counts of steps below are multiples of five.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;

/** The program's jobs, driven as a user drives them. */
public class Sam4ALTest {
	@Rule
	public final Sim sim = new Sim();

	private DataObject mem(int i) {
		return sim.can.dataM.getData(i);
	}

	private void assertNums(int... nums) {
		for (int i = 0; i < nums.length; i++) {
			assertEquals("cell " + i, 0, mem(i).type);
			assertEquals("cell " + i, nums[i], mem(i).num);
		}
	}

	/**
	 * Cell i must hold an image, type 1, whose pixel matches DataIcon(first + i).gif. For example,
	 * first 24 expects icons 24, 25 and so on.
	 */
	private void assertIcons(int first) throws Exception {
		for (int i = 0; i < Sam4AL.NR_DATA; i++) {
			assertEquals("cell " + i, 1, mem(i).type);
			assertEquals("cell " + i, Sim.rgb("DataIcon" + (first + i) + ".gif"), mem(i).img.getRGB(5, 5));
		}
	}

	@Test
	public void startOpensWindowWithTableCanvasToolbarAndDataSet4() throws Exception {
		assertTrue(sim.frame.isShowing());
		assertEquals(23, sim.table.getRowCount());
		assertEquals("mov ax,[1]", sim.table.getValueAt(0, 1));
		assertTrue(sim.can.isShowing());
		assertTrue(sim.button("Single-Step").isShowing());
		assertTrue(sim.can.thread.isAlive());
		assertIcons(24);
	}

	@Test
	public void singleStepRunsDefaultProgram() throws Exception {
		// Step i is state S(i%5+1) of instruction i/5, with pc i/5*4. For example, step 12 is S3
		// of the third instruction, at pc 8. From S3 on, MAR holds that instruction's memory
		// address: 1, 2, 2, 3.
		int[] mar = {1, 2, 2, 3};
		for (int i = 0; i < 20; i++) {
			sim.step(1);
			assertEquals("S" + (i % 5 + 1), Sim.get(sim.can, "stateString1"));
			assertEquals(i / 5 * 4, sim.can.pc.getPC());
			if (i % 5 >= 2)
				assertEquals(mar[i / 5], sim.can.maReg.getAdr());
		}
		// After four instructions, AX and cell 3 hold num 3 and the channel average of icons 25
		// and 26.
		int sum = Sim.average(Sim.rgb("DataIcon25.gif"), Sim.rgb("DataIcon26.gif"));
		for (DataObject d : new DataObject[] {sim.can.regAX.getData(), mem(3)}) {
			assertEquals(1, d.type);
			assertEquals(3, d.num);
			assertEquals(sum, d.img.getRGB(5, 5));
		}
	}

	@Test
	public void exampleYButtonsLoadProgramAndDataAndReset() throws Exception {
		String[] tips = {"Load Example Y1", "Load Example Y2", "Load Example Y3", "Load Example Y4",
				"Load Example Y5", "Load Example Y6"};
		int[] jmpRow = {3, 7, 4, 4, 4, 5};
		for (int y = 0; y < tips.length; y++) {
			// Steps first, so the reset to IP 0 and state 1 that each load gives can be seen.
			sim.step(2);
			sim.click(tips[y]);
			assertEquals(tips[y], "jmp 0", sim.table.getValueAt(jmpRow[y], 1));
			assertEquals(0, sim.can.csIP);
			assertEquals(1, Sim.get(sim.can, "state"));
			// Y1 to Y3 load images, Y4 to Y6 load numbers 10 to 14.
			if (y < 3)
				assertIcons(24);
			else
				assertNums(10, 11, 12, 13, 14);
		}
		// Five instructions of Y6 leave 5 in cell 0.
		sim.step(25);
		assertNums(5, 11, 12, 13, 14);
	}

	@Test
	public void exampleButtonsReplaceOnlyTheProgram() throws Exception {
		// Example buttons replace only the code table, so data set 5 stays.
		sim.click("Data Set 5");
		sim.click("Load Example 1");
		assertEquals("mov [bx],ax", sim.table.getValueAt(2, 1));
		sim.click("Load Example 3");
		assertEquals("mov [4],ax", sim.table.getValueAt(5, 1));
		sim.click("Load Example 2");
		assertNums(10, 11, 12, 13, 14);
		sim.step(20);
		// Four instructions of example 2 swap cells 0 and 3.
		assertNums(13, 11, 12, 10, 14);
		// Even Less resets IP to 0 but keeps the swapped data. Ten more instructions reorder the
		// cells again.
		sim.click("Even Less");
		assertEquals(0, sim.can.csIP);
		sim.step(40);
		assertNums(14, 10, 12, 11, 13);
	}

	@Test
	public void dataSetButtonsLoadNumbersOrImages() throws Exception {
		sim.click("Data Set 3");
		assertNums(0, 1, 2, 0, 4);
		sim.click("Data Set 5");
		assertNums(10, 11, 12, 13, 14);
		sim.click("Data Set 0");
		assertIcons(0);
		sim.click("Data Set 1");
		assertIcons(8);
		sim.click("Data Set 4");
		assertIcons(24);
		// Data set 2 is loaded by calling loadData2 directly and gives icons 16 onward.
		sim.app.loadData2();
		assertIcons(16);
	}

	@Test
	public void editedLineIsWhatTheNextFetchRuns() throws Exception {
		sim.type(0, "mvi ax,9");
		assertEquals("mvi ax,9", sim.table.getValueAt(0, 1));
		// Column 0 takes no edits; only column 1 does.
		assertFalse(sim.table.editCellAt(1, 0));
		sim.step(5);
		assertEquals(0, sim.can.regAX.getData().type);
		assertEquals(9, sim.can.regAX.getData().num);
	}

	@Test
	public void badLineShowsParserMessageAndIsPassedOver() throws Exception {
		sim.step(5);
		sim.type(1, "foo");
		// Row 1 fails in a dialog, and the next step leaves pc at 8, row 2.
		assertEquals("Parser$ParseException: Invalid op-code", sim.stepToDialog());
		sim.step(1);
		assertEquals(8, sim.can.pc.getPC());
	}

	@Test
	public void continuousRunStopsAtRow15AndSetStopHalts() throws Exception {
		sim.click("Load Example 3");
		sim.click("Data Set 5");
		// Starts a continuous run and waits up to 30 seconds for running to go false.
		sim.can.toggleRunStop();
		Sim.await(() -> !sim.running(), 30000);
		assertNums(10, 11, 12, 13, 33);
		assertEquals(14, sim.can.oldcsIP);
		assertEquals(0, sim.can.csIP);
		// the nops after row 5 are passed over, so IP still shows the last instruction
		assertEquals(20, sim.can.pc.getPC());

		// Runs again, stops it with setStop, then checks that state and pc stay still for 400 ms.
		sim.can.toggleRunStop();
		Thread.sleep(400);
		sim.can.setStop();
		Thread.sleep(300);
		Object state = Sim.get(sim.can, "state");
		int ip = sim.can.pc.getPC();
		Thread.sleep(400);
		assertFalse(sim.running());
		assertEquals(state, Sim.get(sim.can, "state"));
		assertEquals(ip, sim.can.pc.getPC());
	}
}
