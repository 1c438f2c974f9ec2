import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.ImageIcon;

/**
  * MDRegister is what's referred to as the MBR in many computer articles
  */
public class MDRegister
{
	private static final int CW = 32;          //side of the data image cell
	private static final int CH = 32;          //side of the data image cell
	/**
	 * A 3 px frame on each side of the 32 px image gives 38 by 38.
	 */
	private static final int W = 3 + CW + 3;   //width of the structure
	private static final int H = 3 + CH + 3;   //height of the structure
	private int xPos,yPos;                     //the top left corner coordinates
	private float xC, yC;                      //the center coordinates
	private DataObject data;                   //the data object's value

	/**
	 * MDRegister constructor
	 * @param x - x coordinate of the center of the structure
	 * @param y - y coordinate of the center of the structure
	 */
	//constructor
	public MDRegister(int x, int y)
	{
		xC = x;
		yC = y;
		// Offsets of 19 each way, since W and H are even.
		xPos = x-W/2;
		yPos = y-H/2;
		ImageIcon ii = new ImageIcon(getClass().getResource("DataIconBlank.gif"));
		// The register owns its object, so setData copies into it instead of keeping the caller's.
		data = new DataObject(-1, ii);
	}
	
	/**
	 * setData sets the data of the register
	 * @param dobj - the new data
	 */
	public void setData(DataObject dobj)
	{
		dobj.copyTo(data);
	}

	/**
	 * getData gets the data object and returns it
	 * @return - the data object
	 */
	public DataObject getData()
	{
		// Returns the held object itself, so changes made through it change the register.
		return data;
	}

	/**
	 * draw draws the registers structure in graphics context g
	 * @param g - the graphics context
	 */
	public void draw(Graphics g)
	{
		Graphics2D g2 = (Graphics2D) g;

		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		g2.setColor(ZCons.BLUE_2);
		g2.fill3DRect(xPos,yPos,W,H,true);
		// The inner sunken box is 32 by 32 at xPos+3, exactly where the image is drawn.
		g2.fill3DRect(xPos+3,yPos+3,W-6,H-6,false);

		//draw data contents; type 0 is a number, drawn in the text colour
		g2.setColor(ZCons.TEXT);
		if(data.type == ZCons.DO_NUM)
			ZCons.drawCenteredString(String.valueOf(data.num),xC,yC,g2);
		else
			g2.drawImage(data.img, xPos+3, yPos+3, null);
	}

}
