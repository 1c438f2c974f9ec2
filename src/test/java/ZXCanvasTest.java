/*
 * Steps the datapath engine through programs typed into the code table and checks registers, pc
 * and memory. It also checks conToDraw, the list of connections lit in a state, and paints the
 * canvas into an offscreen image to check pixel colours.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;

/** The datapath engine, stepped through typed programs. */
public class ZXCanvasTest {
	@Rule
	public final Sim sim = new Sim();

	@Test
	public void jmpGoesToItsTarget() throws Exception {
		// The jmp at pc 4 skips row 2 at pc 8. Fifteen steps run mvi, jmp and mov, so BX gets 7
		// and pc is left at 12.
		String[] lines = {"mvi ax,7", "jmp 12", "mvi ax,1", "mov bx,ax", "jmp 0"};
		for (int row = 0; row < lines.length; row++)
			sim.type(row, lines[row]);
		sim.step(15);
		assertEquals(7, sim.can.regBX.getData().num);
		assertEquals(12, sim.can.pc.getPC());
	}

	@Test
	public void storeOfBxLightsItsPath() throws Exception {
		sim.type(0, "mvi bx,4");
		sim.type(1, "mov [2],bx");
		// Nine steps end in S4 of the store, whose lit connections are 9, 12, 16, 2, 3, 4.
		sim.step(9);
		assertEquals("S4", Sim.get(sim.can, "stateString1"));
		assertEquals(Arrays.asList(9, 12, 16, 2, 3, 4), sim.can.conToDraw);
		assertEquals(4, sim.can.dataM.getData(2).num);
	}

	@Test
	public void badFirstLineLeavesEngineRunningOnNextRow() throws Exception {
		sim.type(0, "foo");
		assertEquals("Parser$ParseException: Invalid op-code", sim.stepToDialog());
		// Row 0 is passed over, so the next five steps run row 1, leaving BX 2 and pc 4.
		sim.step(5);
		assertEquals(2, sim.can.regBX.getData().num);
		assertEquals(4, sim.can.pc.getPC());
	}

	@Test
	public void numbersAreDrawnInTheTextColour() throws Exception {
		sim.click("Data Set 5");
		sim.step(5);
		BufferedImage bi = new BufferedImage(680, 300, BufferedImage.TYPE_INT_RGB);
		// Paints on the Swing thread into a 680 by 300 image.
		SwingUtilities.invokeAndWait(() -> sim.can.paint(bi.createGraphics()));
		// the inner boxes of MDR and AX
		int[][] boxes = {{377, 102}, {248, 74}};
		// Any pixel in a 32-pixel box with green below 80 counts as drawn text.
		for (int[] b : boxes) {
			boolean dark = false;
			for (int x = b[0]; x < b[0] + 32; x++)
				for (int y = b[1]; y < b[1] + 32; y++)
					dark |= new Color(bi.getRGB(x, y)).getGreen() < 80;
			assertTrue(b[0] + "," + b[1], dark);
		}
	}

	@Test
	public void controlLogicIsDrawn() throws Exception {
		BufferedImage bi = new BufferedImage(680, 300, BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(() -> sim.can.paint(bi.createGraphics()));
		// Pixel 530,130 must be BLUE_2. At least one pixel of row 28, x 580 to 639, must be in the
		// text colour.
		assertEquals(ZCons.BLUE_2.getRGB(), bi.getRGB(530, 130));
		boolean label = false;
		for (int x = 580; x < 640; x++)
			label |= bi.getRGB(x, 28) == ZCons.TEXT.getRGB();
		assertTrue(label);
	}
}
