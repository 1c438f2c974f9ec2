/*
 * Draws one register as a box centred on a given point, showing the number or the image held in
 * its DataObject. The constructor works out the top-left corner from the centre and starts with a
 * data object built from the blank icon resource. setData copies values into that object, and draw
 * reads its type to choose between centred text and the image.
 */
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.ImageIcon;

//************************************************************************
// GFX Register
//************************************************************************

public class Register
{
	private static final int CW = 32;
	private static final int CH = 32;
	private static final int W = 38;
	private static final int H = 38;

	private int xPos; 	// top-left position of the register
	private int yPos;
 	private float xC, yC;  // centre of render(s) 
	private DataObject data;


//----------------------------------------------------------------------

public Register(int x, int y) 
{
		xC = x; yC = y;
		// The corner is the centre minus half the outer size: a centre of (100, 60) gives a corner
		// of (81, 41).
		xPos = x - W/2;
		yPos = y - H/2;

		ImageIcon ico = new ImageIcon(getClass().getResource("DataIconBlank.gif"));
		data = new DataObject(-1, ico);
}

//----------------------------------------------------------------------
// setData(...)
//----------------------------------------------------------------------

public void setData(DataObject dataObject)
	{
		// copy the given values into this register's data object
		dataObject.copyTo(data);		
	}

//----------------------------------------------------------------------
// getData(...)
//----------------------------------------------------------------------
// Accessor method for getting the register's data object
//----------------------------------------------------------------------

  public DataObject getData() { return data; }
 
//----------------------------------------------------------------------
// draw(..)
//----------------------------------------------------------------------

public void draw(Graphics g)
{
     Graphics2D g2 = (Graphics2D)g;
	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
                         RenderingHints.VALUE_ANTIALIAS_ON);
     g2.setColor(ZCons.BLUE_2);
     g2.fill3DRect(xPos,yPos,W,H, true);
     // The 3-pixel inset centres the 32-pixel sunken inner square inside the 38-pixel raised outer
     // box, since (38 - 32) / 2 = 3.
     g2.fill3DRect(xPos+3,yPos+3,CW,CH, false);
	g2.setColor(ZCons.TEXT);
	// Numeric data is drawn as text centred on (xC, yC); any other type draws its image at the
	// inner square's corner.
	if (data.type == ZCons.DO_NUM)
     	ZCons.drawCenteredString(String.valueOf(data.num),xC,yC, g2);		
	else
		g2.drawImage(data.img, xPos+3, yPos+3, null);							
}

//----------------------------------------------------------------------
}
