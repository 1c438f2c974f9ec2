import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
  * Program Counter
  */
public class PCount
{
	private int xPos,yPos;      //the top left coordinate of the counter
	private float xC, yC;       //the center of the counter
	private static final int W = 40; //width of the structure
	private static final int H = 20; //height of the structure
	private int PCVal = 0;      //the value of the program counter
	
	/**
	  * PCount constructor
	  * @param x - x coordinate of the center of the counter
	  * @param y - y coordinate of the center of the counter
	  */
	//constructor
	public PCount(int x, int y)
	{
		xC = x;
		yC = y;
		// Takes the centre. Integer halves give 20 and 10, so the box's top left is (x-20, y-10).
		xPos = x-W/2;
		yPos = y-H/2;
	}
	
	/**
	  * setPC sets the PC register to number j
	  * @param j - the new program counter register value
	  */
	public void setPC(int j)
	{
		// Any int is stored as is, with no bound or wrap.
		PCVal = j;
	}
	
	/**
	  * getPC gets the PC register value
	  * @return - the program counter value
	  */
	public int getPC()
	{
		return PCVal;
	}
	
	/**
	  * draw draws the program counter on graphics context g
	  * @param g - graphcis context
	  */
	public void draw(Graphics g)
	{
		Graphics2D g2 = (Graphics2D) g;
		
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		g2.setColor(ZCons.BLUE_2);
		g2.fill3DRect(xPos, yPos, W, H, true);
		
		g2.setColor(ZCons.TEXT);
		// The value is centred on the same point as the box.
		ZCons.drawCenteredString(Integer.toString(PCVal), xC, yC, g2);
	}
	
}
