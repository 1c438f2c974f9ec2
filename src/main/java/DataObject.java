import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
  * DataObject is a simple, yet great class which contains all necessary
  * information to represent an image or number in our project. It holds a BufferedImage
  * and its corresponding icon, as well as an integer and a int type.
  */
public class DataObject
{
	/**
	 * These fields are package-private and are read directly by ALU and the registers.
	 */
	int type;            //data type, either number (0) or image (1)
	int num;             //if number, then this is the val associated with object
	BufferedImage img;   //if image, all pixel info for bitmap
	private ImageIcon icon;

	/**
	 * DataObject constructor, takes either an image or a number
	 * @param val - either number or -1 to signal an existing image
	 * @param ii - the image icon in case of dealing with an image
	 */
	public DataObject(int val, ImageIcon ii)
	{
		icon = ii;
		Image iml = ii.getImage();
		int w = iml.getWidth(null), h = iml.getHeight(null);
		// ARGB, so every pixel has the four bands the ALU samples.
		img = new BufferedImage(w,h,BufferedImage.TYPE_INT_ARGB);
		Graphics2D big = img.createGraphics();
		big.drawImage(iml,0,0,null);
		num = val;
		// Always 1, even when val is a number; callers set type 0 themselves.
		type = ZCons.DO_IMG;
	}

	/**
	 * getIcon gets the ImageIcon
	 * @return - icon
	 */
	public ImageIcon getIcon()
	{
		return icon;
	}

	/**
	 * replaceIcon draws a new icon into the image
	 * @param ii - the new icon
	 */
	public void replaceIcon(ImageIcon ii)
	{
		Image iml = ii.getImage();
		Graphics2D big = img.createGraphics();
		big.setColor(ZCons.BLUE_1); //set color to background
		// Fills 32 by 32, so a transparent or smaller icon does not leave the old picture showing.
		big.fillRect(0,0,32,32); //reset image (some images are irregular)
		big.drawImage(iml,0,0,null);
		type = ZCons.DO_IMG;
	}

	/**
	 * copyTo copies the current data object info to another data object
	 * @param dobj - the new data object
	 */
	public void copyTo(DataObject dobj)
	{
		dobj.num = num;
		// The icon reference is shared, not copied.
		dobj.icon = icon;
		dobj.type = type;
		// The buffer holds 32*32 pixels, so the source must be at most 32 by 32 and the target at
		// least its size.
		int[] rgb = new int[32*32];
		img.getRGB(0,0,img.getWidth(),img.getHeight(),rgb,0,img.getWidth());
		dobj.img.setRGB(0,0,img.getWidth(),img.getHeight(),rgb,0,img.getWidth());
	}

}
