import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

import javax.swing.ImageIcon;

/**
  * ALU.java implements the datapath Arthimetic Logic Unit,
  * that performs arithmetic and logic operations on numeric content.
  */
public class ALU
{
	private float xC, yC;          //center of the alu
	private float xPos, yPos;      //top left corner of the alu picture
	private static final int CW = 32;  //side of the data container
	private static final int CH = 32;  //side of the data container

	private DataObject x, y, z;    //the objects
	private GeneralPath gPath;     //the outline path

	/**
	 * ALU constructor
	 * @param xCenter - the x coordinate of the center of the alu
	 * @param yCenter - the y coordinate of the center of the alu
	 */
	public ALU(int xCenter, int yCenter)
	{
		// Each data object below gets its own image sized from this icon, and the pixel loops read
		// and write CW by CH pixels, so the icon must be at least 32 by 32.
		ImageIcon ii = new ImageIcon(getClass().getResource("DataIconBlank.gif")); //set default image
		
		// create 3 data objects with blank images
		x = new DataObject(-1, ii);
		// Separate objects, so writing z never alters x or y.
		y = new DataObject(-1, ii);
		z = new DataObject(-1, ii);

		xC = xCenter;
		yC = yCenter;

		gPath = new GeneralPath(GeneralPath.WIND_EVEN_ODD); // create outline

		// The outline spans xC-52 to xC+52 and yC-44 to yC+44, which is 104 by 88 pixels. The top
		// has a notch between the two input slots, and the sides taper to the output at the
		// bottom.
		gPath.moveTo(xC-52, yC-44);
		gPath.lineTo(xC-12, yC-44);
		gPath.lineTo(xC-4, yC-28);
		gPath.lineTo(xC+4, yC-28);
		gPath.lineTo(xC+12, yC-44);
		gPath.lineTo(xC+52, yC-44);
		gPath.lineTo(xC+52, yC-4);
		gPath.lineTo(xC+28, yC+44);
		gPath.lineTo(xC-28, yC+44);
		gPath.lineTo(xC-52, yC-4);
		gPath.closePath();

		xPos = xC - 60; //top left corner of the pretty picture, used for easier calculations
		yPos = yC - 44;

	}

	/**
	 * setInX sets the data object x with another dobj
	 * @param dobj - the data object x will be
	 */
	public void setInX(DataObject dobj)
	{
		// Copies into x rather than keeping dobj, so later changes to the caller's object do not
		// change this input.
		dobj.copyTo(x);
	}

	/**
	 * setInY sets the data object y with another dobj
	 * @param dobj - the data object y will be
	 */
	public void setInY(DataObject dobj)
	{
		dobj.copyTo(y);
	}

	/**
	 * Four samples per pixel, one for each ARGB band. All calc methods share these arrays, so
	 * calls must not overlap.
	 */
	private int[] samX = new int[4], samY = new int[4], samZ = new int[4]; //pixel samples of the data objects 

	/**
	 * calcAdd adds the numbers and averages the pixels
	 * @return - result in data obj
	 */
	public DataObject calcAdd()
	{
		// type 0 is a number, 1 is an image; the result is an image only if both inputs are
		if(x.type != ZCons.DO_NUM && y.type != ZCons.DO_NUM)
			z.type = ZCons.DO_IMG;
		else
			z.type = ZCons.DO_NUM;

		// Plain int addition, which wraps on overflow.
		z.num = x.num + y.num;

		Raster rx = x.img.getRaster(), ry = y.img.getRaster();
		WritableRaster rz = z.img.getRaster();

		for(int u=0;u<CW;u++)
			for(int v=0;v<CH;v++)
			{
				rx.getPixel(u,v,samX);
				ry.getPixel(u,v,samY);

				// Each band is averaged and truncated, so 200 and 101 give 150. Alpha is averaged
				// too.
				for(int co=0;co<4;co++)
					samZ[co] = (samX[co]+samY[co]) / 2;

				rz.setPixel(u,v,samZ);
			}
		// Returns the ALU's own z, which the next operation overwrites; copy it to keep the
		// result.
		return z;
	}
	/**
	 * calcOr ors the numbers and every pixel band, so 5 | 3 gives 7.
	 */
	public DataObject calcOr()
	{
		if(x.type != ZCons.DO_NUM && y.type != ZCons.DO_NUM)
			z.type = ZCons.DO_IMG;
		else
			z.type = ZCons.DO_NUM;

		z.num = x.num | y.num;

		Raster rx = x.img.getRaster(), ry = y.img.getRaster();
		WritableRaster rz = z.img.getRaster();
		for(int u=0;u<CW;u++)
			for(int v=0;v<CH;v++)
			{
				rx.getPixel(u,v,samX);
				ry.getPixel(u,v,samY);

				for(int co=0;co<4;co++)
					samZ[co] = (samX[co] | samY[co]);

				rz.setPixel(u,v,samZ);
			}
		return z;
	}
	/**
	 * calcAnd ands the numbers and every pixel band, so 5 & 3 gives 1.
	 */
	public DataObject calcAnd()
	{
		if(x.type != ZCons.DO_NUM && y.type != ZCons.DO_NUM)
			z.type = ZCons.DO_IMG;
		else
			z.type = ZCons.DO_NUM;

		z.num = x.num & y.num;

		Raster rx = x.img.getRaster(), ry = y.img.getRaster();
		WritableRaster rz = z.img.getRaster();
		for(int u=0;u<CW;u++)
			for(int v=0;v<CH;v++)
			{
				rx.getPixel(u,v,samX);
				ry.getPixel(u,v,samY);

				for(int co=0;co<4;co++)
					samZ[co] = (samX[co] & samY[co]);

				rz.setPixel(u,v,samZ);
			}
		return z;
	}
	/**
	 * passThroughY copies y into z. The result type still depends on both inputs, so a number in x
	 * makes z a number.
	 */
	public DataObject passThroughY()
	{
		if(x.type != ZCons.DO_NUM && y.type != ZCons.DO_NUM)
			z.type = ZCons.DO_IMG;
		else
			z.type = ZCons.DO_NUM;

		z.num = y.num;

		Raster ry = y.img.getRaster();
		WritableRaster rz = z.img.getRaster();
		for(int u=0;u<CW;u++)
			for(int v=0;v<CH;v++)
			{
				ry.getPixel(u,v,samY);
				for(int co=0;co<4;co++)
					samZ[co] = (samY[co]);
				rz.setPixel(u,v,samZ);
			}
		return z;
	}
	/**
	 * passThroughX copies x into z, with the same type rule as the other operations.
	 */
	public DataObject passThroughX()
	{
		if(x.type != ZCons.DO_NUM && y.type != ZCons.DO_NUM)
			z.type = ZCons.DO_IMG;
		else
			z.type = ZCons.DO_NUM;

		z.num = x.num;

		Raster rx = x.img.getRaster();
		WritableRaster rz = z.img.getRaster();
		for(int u=0;u<CW;u++)
			for(int v=0;v<CH;v++)
			{
				rx.getPixel(u,v,samX);
				for(int co=0;co<4;co++)
					samZ[co] = (samX[co]);
				rz.setPixel(u,v,samZ);
			}
		return z;
	}

	/**
	 * draw draws the ALU
	 * @param g - the graphics context
	 */
	public void draw(Graphics g)
	{
		Graphics2D g2 = (Graphics2D) g;

		g2.setColor(ZCons.BLUE_2);
		g2.fill(gPath);

		g2.setColor(ZCons.ORANGE_1);
		// Slots for x (top left), y (top right) and z (bottom centre). Images are drawn at the
		// same corners, so each one covers its slot.
		g2.fillRect((int)(xC-46), (int)(yC-36), CW, CH);
		g2.fillRect((int)(xC+14), (int)(yC-36), CW, CH);
		g2.fillRect((int)(xC-16), (int)(yC+6), CW, CH);

		if(x.type == ZCons.DO_NUM)
		{
			float xp=xC-36, yp=yC-24;
			g2.setColor(ZCons.TEXT);
			ZCons.drawCenteredString(String.valueOf(x.num), xp, yp, g2);
		}
		else
		{
			g2.drawImage(x.img, (int)(xC-46), (int)(yC-36), null);
		}
		if(y.type == ZCons.DO_NUM)
		{
			float xp=xC+36, yp=yC-24;
			g2.setColor(ZCons.TEXT);
			ZCons.drawCenteredString(String.valueOf(y.num), xp, yp, g2);
		}
		else
		{
			g2.drawImage(y.img, (int)(xC+14), (int)(yC-36), null);
		}
		if(z.type == ZCons.DO_NUM)
		{
			float xp=xC, yp=yC+24;
			g2.setColor(ZCons.TEXT);
			ZCons.drawCenteredString(String.valueOf(z.num), xp, yp, g2);
		}
		else
		{
			g2.drawImage(z.img, (int)(xC-16), (int)(yC+6), null);
		}
	}
}
