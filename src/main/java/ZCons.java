/*
 * Holds static constants shared by the simulator: colours, layout units, instruction codes,
 * operand-kind codes and register codes. It also has three helpers that draw a string around a
 * given point. Each helper installs a new 12-point SansSerif font on the Graphics2D it gets,
 * replacing the caller's font.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;

public final class ZCons {

	// ======  Global constants ===========================

	public static final Color BUS_RED = new Color(255,123,123);
	public static final boolean DEBUG = true;
	
	public static final int MUX_WIDTH_UNIT = 22;
	public static final int HORIZONTAL = 1;
	public static final int VERTIC_R = 2;
	public static final int VERTIC_L = 3;
	public static final int NR_REGS = 6;
	public static final int MAX_CODE_ADDRESS = 25;
	
	// Colors:
	public static final Color BLUE_1 =  new Color(224, 224, 233);
	public static final Color BLUE_2 =  new Color(198, 198, 255);
	public static final Color BLUE_3 =  new Color(166, 105, 194);

	public static final Color ORANGE_1 = new Color(251, 218, 164);
	public static final Color ORANGE_2 = new Color(255, 150, 45);
	public static final Color RED_1 =   new Color(255, 168, 168);
	public static final Color RED_2 =   new Color(232, 110, 180);

	public static final Color GREEN_1 = new Color(210, 255, 166);
	public static final Color W_BLUE_1 = new Color(204,255,255);
	public static final Color W_BLUE_2 = new Color(153,255,255);
	public static final Color W_GREEN_1 = new Color(204,255,204);
	public static final Color W_GREEN_3 = new Color(204,255, 51);
	public static final Color W_GREEN_4 = new Color(204,255,  0);
	public static final Color W_ORANGE_1 = new Color(255,204,153);
	public static final Color W_ORANGE_2 = new Color(255,204,102);
	public static final Color TEXT =     new Color(0,0,0);
	public static final Color SELS =     new Color(255, 0, 0);
	// Separate colors: 
	public static final Color C_UN =    ZCons.W_ORANGE_2;
	public static final Color C_HI =    Color.red;
	
	public static final int HI = 1;
	public static final int LO = 2;
	public static final int UN = 3;
	// Instruction codes
	public static final int LDR = 0;
	public static final int LD = 1;
	public static final int ADD = 2;
	public static final int JMP = 3;
	public static final int STR = 4;
	public static final int ST = 5;
	public static final int LDI = 6;
	public static final int ADDI = 7;
	public static final int BEQ = 8;
	public static final int BNE = 9;
	public static final int OR = 10;
	public static final int AND = 11;
	// Data object kinds
	public static final int DO_IMG = 1, DO_NUM = 0;
	
	/**
	 * These values reuse 0 and 1, also used by LDR and LD, so the two code sets cannot share one
	 * field.
	 */
	public static final int MOV = 0, MVI = 1;
	
	/**
	 * Operand kinds 1 to 4. AX and BX below reuse 1 and 2, the same values as MEM and REG.
	 */
	public static final int MEM = 1, REG = 2, IMM = 3, IND = 4;

	/**
	 * Operand-pair codes, 1 to 6, each distinct.
	 */
	public static final int REGREG = 1;
	public static final int MEMIREG = 3;
	public static final int REGMEMI = 2;
	public static final int MEMDREG = 5;
	public static final int REGMEMD = 4;
	public static final int REGIMM = 6;
	
	public static final int AX = 1, BX = 2;

	
  /* ========== String drawing helpers ================== */
	public final static void drawVertCenteredString(String s, 
			float x, float y, Graphics2D g2) {
		g2.setFont(new Font("SansSerif", Font.PLAIN, 12));
		FontRenderContext frc = g2.getFontRenderContext();
		LineMetrics lm = g2.getFont().getLineMetrics(s, frc);
		// Ascent minus descent approximates the glyph height. With ascent 12 and descent 3, height
		// is 9 and the baseline goes to y+4.5, centring the text vertically on y.
		float height = lm.getAscent() - lm.getDescent();
		g2.drawString(s, x, y+height/2.0f);
	}
	
	public final static void drawCenteredString(String s, float x, float y, Graphics2D g2) {
		g2.setFont(new Font("SansSerif", Font.PLAIN, 12));
		FontRenderContext frc = g2.getFontRenderContext();
		LineMetrics lm = g2.getFont().getLineMetrics(s, frc);
		float height = lm.getAscent() - lm.getDescent();
		// Shifts left by half the string width: a 40-pixel string at x=100 starts at 80.
		g2.drawString(s, x - (float)g2.getFont().getStringBounds(s, frc).getWidth() / 2.0f, 
				y+height/2.0f);
	}
	/**
	 * Text ends at ix with its baseline on iy; there is no vertical centring here.
	 */
	public final static void drawRightJustString(String s, int ix, int iy, Graphics2D g2) {
		float x = ix, y = iy; 
		g2.setFont(new Font("SansSerif", Font.PLAIN, 12));
		FontRenderContext frc = g2.getFontRenderContext();
		// A 30-pixel string at ix=100 starts drawing at 70.
		g2.drawString(s, x-(float)g2.getFont().getStringBounds(s, frc).getWidth(), y);
	}
	
}   // End class
