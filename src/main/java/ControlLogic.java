import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.BitSet;

/**
  * ControlLogic creates and draws the control logic over the datapath.
  */
public class ControlLogic
{
	private byte state;         // a variable representing all control signals
	private BitSet bits;        // another signal represenation
	private int xPos, yPos;     // position of container
	private int xRight;         // rightmost x value of container
	private static final int W = 50;  // width of container
	private static final int H = 120; // height of container

	/**
	 * ControlLogic constructor
	 * @param x - the x coordinate of the top left corner of the control logic container
	 * @param y - the y coordinate of the top left corner of the control logic container
	 */
	public ControlLogic(int x, int y)
	{
		xPos = x;
		yPos = y;
		// Signal labels start 10 px right of this edge.
		xRight = xPos + W;
	}

	/**
	 * draw paints the control logic container with the signal labels
	 * @param g - graphics context to draw in
	 */
	public void draw(Graphics g)
	{
		Graphics2D g2 = (Graphics2D) g;

		g2.setColor(ZCons.BLUE_2);
		g2.fill3DRect(xPos, yPos, W, H, true);

		g2.setColor(ZCons.TEXT);

		// Labels are 15 px apart, from yPos+10 to yPos+100, so all seven fit inside H = 120.
		ZCons.drawVertCenteredString("RAYSEL", xRight+10.f, yPos+10, g2);
		ZCons.drawVertCenteredString("ALUSEL", xRight+10.f, yPos+25, g2);
		ZCons.drawVertCenteredString("RDWSEL", xRight+10.f, yPos+40, g2);
		ZCons.drawVertCenteredString("ALUFUN", xRight+10.f, yPos+55, g2);
		ZCons.drawVertCenteredString("MEMWRI", xRight+10.f, yPos+70, g2);
		ZCons.drawVertCenteredString("PCSEL", xRight+10.f, yPos+85, g2);
		ZCons.drawVertCenteredString("REGWR", xRight+10.f, yPos+100, g2);

		// Two lines 15 px apart. The second sits on the vertical centre, at yPos+60.
		ZCons.drawCenteredString("Control", xPos+W/2, yPos+(H/2)-15, g2);
		ZCons.drawCenteredString("Logic",   xPos+W/2, yPos+(H/2), g2);

	}
}
