import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;
import java.util.StringTokenizer;

/**
  * Connectors are objects that represent the paths and connections
  * available for a data object to travel, according to the CPL file
  */
public class Connectors
{
	/**
	 * A single stroke shared by every connector.
	 */
	private static BasicStroke bs1 = new BasicStroke(1.5f);
	
	private GeneralPath gPath; //the actual line
	private String st;         //the string that instantiated the object
	private float dx, dy;      //temporary deltas
	private float xPos, yPos;  //beginning of line
	private float xCur, yCur;  //current endpoint
	/**
	 * draw reads 1 as hi, 2 as lo and 3 as unassigned. Any other value keeps the colour the
	 * graphics context already has.
	 */
	private int state;         //possible states: hi, lo, unknown, etc

	/**
	  * Connectors constructor
	  * @param xPos - beginning x coordinate of the connector
	  * @param yPos - beginning y coordinate of the connector
	  * @param st - instructions on how to paint the object
	  * @param state - this connector could be possibly be transgressed by hi or lo data,
	  *                it's drawn in a different color accordingly.
	  */
	public Connectors(int xPos, int yPos, String st, int state) //hi, lo, unassigned
	{
		this.xPos = xPos;
		this.yPos = yPos;
		this.st = st;

		gPath = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
		gPath.moveTo(xPos, yPos);
		xCur = this.xPos; yCur = this.yPos;
		this.state = state;
		parse();
	}

	/**
	  * setState sets the color state of the connector
	  * @param s - possible states: hi, lo, unknown, etc
	  */
	public void setState(int s)
	{
		state = s;
	}

	/**
	  * parse goes through the instructions string and
	  * builds the connector path, segment by segment
	  */
	public void parse()
	{
		// Spaces, commas and hyphens all split tokens, so "D-10" reads as "D 10". Direction
		// letters carry the sign. From (100,50), "D 10 R 5" goes to (100,60), then to (105,60).
		StringTokenizer st2 = new StringTokenizer(st, " ,-"); //D L 10  R 5

		while(st2.hasMoreTokens())
		{
			st = st2.nextToken();
			// Reset on every token, so A, E and bad tokens add a zero-length segment at the
			// current point.
			dx = 0;
			dy = 0;

			try
			{
				if(st.equals("D"))      // vertical down
				{
					st = st2.nextToken();
					dy = Integer.parseInt(st);
					dx = 0;
				}
				else if(st.equals("U")) // vertical up
				{
					st = st2.nextToken();
					dy = (-1.f)*Integer.parseInt(st);
					dx = 0;
				}
				else if(st.equals("L")) // horizontal left
				{
					st = st2.nextToken();
					dx = (-1.f)*Integer.parseInt(st);
					dy = 0;
				}
				else if(st.equals("R")) // horizontal right
				{
					st = st2.nextToken();
					dx = Integer.parseInt(st);
					dy = 0;
				}
				else if(st.equals("A")); //starting again from before
				else if(st.equals("E")); //finished
				else
					throw new Exception("Invalid Instruction");
			}
			catch(Exception e)
			{
				// malformed segments are drawn as zero-length
			}
			xCur += dx; yCur += dy;
			gPath.lineTo(xCur, yCur);
		}
	}

	/**
	  * draw draws the connectors in different colors, depending on high or low value transgressing
	  * @param g - graphics context
	  */
	public void draw(Graphics g)
	{
		Graphics2D g2 = (Graphics2D) g;

		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// The colour is set here but stays on g after drawing, so it affects later drawing with g.
		switch(state)
		{
			case ZCons.HI:
				g2.setColor(ZCons.C_HI);
				break;
			case ZCons.LO:
				g2.setColor(Color.black);
				break;
			case ZCons.UN:
				g2.setColor(ZCons.C_UN);
				break;
			default:
				break;
		}
		g2.setStroke(bs1);
		g2.draw(gPath);
	}

	/**
	  * drawUN draws the connector in the unassigned color
	  * @param g - graphics context
	  */
	public void drawUN(Graphics g)
	{
		// Ignores state and always uses the unassigned colour.
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setStroke(bs1);
		g2.setColor(ZCons.C_UN);
		g2.draw(gPath);
	}


}
