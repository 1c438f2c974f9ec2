import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
  * MARegister references the memory address that the CPU is trying to access
  */
public class MARegister
{
	private int xPos,yPos; //the top left coordinate of the structure
	private float xC, yC;  //the center coordinate
	private static final int W = 40; //width of the structure
	private static final int H = 20; //the height of the structure
	private int adr = 0;             //the address itself

	/**
	 * MARegister constructor
	 * @param x - the x coordinate of the center of the structure
	 * @param y - the y coordinate of the center of the structure
	 */
	//constructor
	public MARegister(int x, int y)
	{
		xC = x;
		yC = y;
		// Takes the centre. Integer halves give 20 and 10, so the box's top left is (x-20, y-10).
		xPos = x-W/2;
		yPos = y-H/2;
	}

	/**
	 * setAdr sets the address to j
	 * @param j - the new address
	 */
	public void setAdr(int j)
	{
		// Any int is accepted; it is not checked against memory size here.
		adr = j;
	}

	/**
	 * getAdr gets the value of the address
	 * @return - adr
	 */
	public int getAdr()
	{
		return adr;
	}

	/**
	 * draw draws the MARegister on graphics context g
	 * @param g - graphcis context
	 */
	public void draw(Graphics g)
	{
		Graphics2D g2 = (Graphics2D) g;

		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		g2.setColor(ZCons.BLUE_2);
		g2.fill3DRect(xPos, yPos, W, H, true);

		g2.setColor(Color.black);
		// Centred on the same point the box is centred on.
		ZCons.drawCenteredString(String.valueOf(adr), xC, yC, g2);
	}

}
