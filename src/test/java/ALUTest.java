/*
 * Checks the ALU's add, or and and on two number inputs, two image inputs and one of each. Inputs
 * go in through setInX and setInY, and each calc call returns a data object whose type and value
 * or pixels the tests read.
 */
import static org.junit.Assert.assertEquals;

import javax.swing.ImageIcon;

import org.junit.Test;

/** The ALU's add, or and and, on numbers and on images. */
public class ALUTest {
	private static DataObject number(int n) {
		DataObject d = new DataObject(n, new ImageIcon(ALUTest.class.getResource("DataIconBlank.gif")));
		// Type 0 is what the tests read back as a number result.
		d.type = 0;
		return d;
	}

	private static DataObject image(String gif) {
		return new DataObject(-1, new ImageIcon(ALUTest.class.getResource(gif)));
	}

	@Test
	public void numbersGiveNumbers() {
		ALU alu = new ALU(0, 0);
		alu.setInX(number(5));
		alu.setInY(number(3));
		assertEquals(8, alu.calcAdd().num);
		// 5 is 101 and 3 is 011, so or gives 111 = 7, and and gives 001 = 1.
		assertEquals(7, alu.calcOr().num);
		DataObject z = alu.calcAnd();
		assertEquals(1, z.num);
		assertEquals(0, z.type);
	}

	@Test
	public void imagesCombinePixelByPixel() throws Exception {
		int a = Sim.rgb("DataIcon0.gif"), b = Sim.rgb("DataIcon1.gif");
		ALU alu = new ALU(0, 0);
		alu.setInX(image("DataIcon0.gif"));
		alu.setInY(image("DataIcon1.gif"));
		DataObject z = alu.calcAdd();
		assertEquals(1, z.type);
		// Sim.rgb reads each GIF's corner colour, and the test expects it at other pixels too. Add
		// averages each 8-bit channel, so channels 200 and 100 give 150.
		assertEquals(Sim.average(a, b), z.img.getRGB(31, 31));
		assertEquals(a | b, alu.calcOr().img.getRGB(0, 0));
		assertEquals(a & b, alu.calcAnd().img.getRGB(16, 16));
	}

	@Test
	public void numberWithImageGivesNumber() {
		ALU alu = new ALU(0, 0);
		alu.setInX(image("DataIcon0.gif"));
		alu.setInY(number(4));
		// One number input is enough for a number result.
		assertEquals(0, alu.calcAdd().type);
	}
}
