import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
  * Instructs the computer!
  * Holds the current instruction, as well as a text representation of it.
  */
public class InstructReg
{
	private float xPos, yPos;                      // top left coords
	private static final float HF = 25.0f;         // height of the container
	/**
	 * WF1 = 55: two 26 px fields plus 3.
	 */
	private static final float WF1 = (26f*2+3f);   // width of high byte
	private static final float WF2 = 23f;          // width of rd address
	private static final float WF5 = 35f;          // width of rs address
	/**
	 * W = 55 + 23 + 35 + 4 = 117, and H = 33.
	 */
	private static final float W = WF1+WF2+WF5+4f; // total width of entire structure
	private static final float H = HF+8f;          // total height of entitre structure
	private Operation op;                          // the current operation
	private String opText, rdText, rsText, text4, text5; // text representations of op

	/**
	  * InstructReg constructor
	  * @param x - x coordinate of top left corner of the register structure
	  * @param y - y coordinate of top left corner of the register structure
	  */
	public InstructReg(int x, int y)
	{
		xPos = x;
		yPos = y;
		opText = "Op-Code";
		rdText = "rd";
		rsText = "rs";
	}

	/**
	  * set sets the current operation and appropriate text representations
	  * @param ops - the new operation
	  */
	public void set(Operation ops)
	{
		op = ops;

		// Only opcodes 0 to 3 have names; any other value keeps the previous text.
		switch(op.opCode)
		{
			case ZCons.MOV:
				opText = "MOV";
				break;
			case ZCons.MVI:
				opText = "MVI";
				break;
			case ZCons.ADD:
				opText = "ADD";
				break;
			case ZCons.JMP:
				opText = "JMP";
				break;
			default: break;
		}

		// Numbers by default. Types REG and IND then show registers 1 and 2 as ax and bx, and any
		// other register keeps its number.
		rdText = "" + op.rd;
		rsText = "" + op.rs;

		// operand types REG and IND name register 1 as ax and register 2 as bx
		if(op.sType == ZCons.REG && op.rs == ZCons.AX) 
			rsText = "ax";
		if(op.sType == ZCons.REG && op.rs == ZCons.BX) 
			rsText = "bx";
		if(op.dType == ZCons.REG && op.rd == ZCons.AX) 
			rdText = "ax";
		if(op.dType == ZCons.REG && op.rd == ZCons.BX) 
			rdText = "bx";
		
		if(op.sType == ZCons.IND && op.rs == ZCons.AX) 
			rsText = "ax";
		if(op.sType == ZCons.IND && op.rs == ZCons.BX) 
			rsText = "bx";
		if(op.dType == ZCons.IND && op.rd == ZCons.AX) 
			rdText = "ax";
		if(op.dType == ZCons.IND && op.rd == ZCons.BX) 
			rdText = "bx";
	}

	/**
	  * draw draws the registers structure in graphics context g
	  * @param g - the graphics context
	  */
	public void draw(Graphics g)
	{
		Graphics2D g2 = (Graphics2D) g;

		g2.setColor(ZCons.BLUE_2);
		g2.fill3DRect((int)xPos, (int)yPos, (int)W, (int)H, true);

		int x = (int)xPos+4, y = (int)yPos+4;
		g2.fill3DRect(x, y, (int)WF1, (int)HF, false);
		x += WF1+2;
		g2.fill3DRect(x, y, (int)WF2, (int)HF, false);
		x += WF2+2;
		g2.fill3DRect(x, y, (int)WF2, (int)HF, false);

		g2.setColor(Color.black);
		float xt = xPos+4.0f+WF1/2.0f, yt = yPos+HF/2f+4;
		ZCons.drawCenteredString(opText, xt, yt, g2);
		// Steps from the centre of the op box to the centre of the rd box: 57/2 + 25/2 = 41. The
		// text lands at xPos+72.5, which is the rd box start (61) plus 11.5.
		xt += (WF1+2)/2.0f+(WF2+2)/2.0f;
		ZCons.drawCenteredString(rdText, xt, yt, g2);
		// The rs box starts 25 px later, so its centre is xPos+97.5.
		xt += WF2+2;
		ZCons.drawCenteredString(rsText, xt, yt, g2);
	}
}
