import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
  * DataMemory cotains 5 addressed cells of information
  */
public class DataMemory
{
	/**
	 * One object per address, 0 to NR_CELLS-1.
	 */
	private DataObject[] dato; //the data cells, each containing exactly one object
	private float xPos, yPos;  //the top left corner of the overarching data structure
	private static final int NR_CELLS = 5;  // number of memory cells available
	private static final float ICW = 32.0f; // side of an image cell
	private static final float ICH = 32.0f; // side of an image cell
	/**
	 * MCW = 32 + 3 + 38 = 73.
	 */
	private static final float MCW = ICW+3.0f+38.0f; // side of memory cell
	private static final float MCH = 38.0f;    // side of memory cell
	/**
	 * 38 px cell plus a 3 px gap. The fifth cell ends at 5 + 4*41 + 38 = 207, inside H = 225.
	 */
	private static final float MVGAP = 41.0f;  // space between consecutive memory cells

	/**
	 * W = 5 + 73 + 3.
	 */
	private static final float W = 81.0f;      //width and height of the ds
	private static final float H = 225.0f;

	private static final float ADRX = 20.5f; //x position of address text, relative to xPos/yPos
	private float mcX, mcY;    //center bottom of memory cell
	private float xC, yC;      //center bottom of entire structure

	/**
	  * DataMemory constructor
	  * @param x - the x coordinate of the top left corner of the structure
	  * @param y - the y coordinate of the top left corner of the structure
	  * @param initData - array of data objects to set the initial state
	  */
	public DataMemory(int x, int y, DataObject[] initData)
	{
		xPos = x;
		yPos = y;
		// The array is kept, not copied. It needs at least NR_CELLS non-null objects, and setData
		// writes into the caller's objects.
		dato = initData;
	}

	/**
	  * getData gets the data object at dato[ind]
	  * @param ind - index of dato array (must be between 0-4)
	  */
	public DataObject getData(int ind)
	{
		// Returns the stored object itself, so changes made through it change memory. An index
		// outside the array throws.
		return dato[ind];
	}

	/**
	  * setData sets the state of the object at dato array index ind
	  * @param dobj - the data object the new state is based on
	  * @param ind - index of dato array (must be between 0-4)
	  */	
	public void setData(int ind, DataObject dobj)
	{
		// Copies into the existing cell, so objects already returned by getData see the new value.
		dobj.copyTo(dato[ind]); //change old state
	}

	/**
	  * draw draws the DataMemory structure, if there are images, they're there!
	  * @param g - graphics context to draw in
	  */
	public void draw(Graphics g)
	{
		Graphics2D g2 = (Graphics2D) g;
		g2.setColor(ZCons.BLUE_2);
		g2.fill3DRect((int)(xPos), (int)(yPos), (int)W, (int)H, true);

		for(int co=0;co<NR_CELLS;co++)
		{
			if(dato[co].type == ZCons.DO_IMG)
				drawCellImg(dato[co].img, (int)(xPos+5), (int)(yPos+5+MVGAP*co), g2);
			else
				drawCellNum(dato[co].num, (int)(xPos+5), (int)(yPos+5+MVGAP*co), g2);

			//draw the addresses
			int x = (int)(xPos+5+ADRX), y = (int)(yPos+5+MVGAP*co+(ICH/2)+3);
			// Addresses are centred at xPos+25.5, left of the value box at +38.
			g2.setColor(Color.blue);
			ZCons.drawCenteredString(String.valueOf(co), x, y, g2);
		}
	}

	/**
	  * drawCellNum draws a memory cell with number information
	  * @param val - value of the number to be drawn
	  * @param clx - x coordinate of top left corner of the cell
	  * @param cly - y coordinate of top left corner of the cell
	  */
	private void drawCellNum(int val, int clx, int cly, Graphics2D g2)
	{
		g2.setColor(ZCons.GREEN_1);
		g2.fill3DRect(clx, cly, (int)MCW, (int)MCH, true);

		// The value box starts at clx+38 and is 32 wide, ending at clx+70, inside MCW = 73.
		int x = clx + 6 + (int)ICW, y = cly + 3;
		g2.fill3DRect(x, y, (int)ICW, (int)ICH, false);
		g2.setColor(ZCons.TEXT);
		ZCons.drawCenteredString(String.valueOf(val), x+(ICW/2), y+(ICH/2), g2);
	}

	/**
	  * drawCellImg draws a memory cell with image information
	  * @param bi - the image to be drawn
	  * @param clx - x coordinate of top left corner of the cell
	  * @param cly - y coordinate of top left corner of the cell
	  */
	private void drawCellImg(BufferedImage bi, int clx, int cly, Graphics2D g2)
	{
		g2.setColor(ZCons.GREEN_1);
		g2.fill3DRect(clx, cly, (int)MCW, (int)MCH, true);

		// Images go in the same box as numbers.
		g2.drawImage(bi, clx+6+(int)ICW, cly+3, null);
	}
}
