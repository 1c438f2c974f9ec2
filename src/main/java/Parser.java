/*
 * Turns one line of assembly text into an Operation for the move, immediate-move, add and jump
 * instructions. A StringTokenizer splits the line, and getNext skips the space tokens it returns.
 * getReg sorts each operand into a register number, a bracket code or 0. Each branch then records
 * a register or address number together with an addressing mode from ZCons for the destination and
 * the source. Parse failures go through the shared op field: it is reset first, an error dialog is
 * shown, and null is returned.
 */
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

//================================================================
public class Parser
{
    /**
     * Register numbers start at 1 so that 0 can mean "not a register" in getReg and r > 0 can test
     * for one.
     */
    private int REG_AX = 1;
    private int REG_BX = 2;
    private int REG_CX = 3;
    private int REG_SI = 4;
    private int REG_DI = 5;
    private int REG_BP = 6;

    /**
     * The bracket codes are negative so they can never collide with a register number or with the
     * 0 that getReg returns for other text.
     */
    private int BRA = -10;		// [
    private int KET = -11;		// ]


    private int srcReg;
    private int dstReg;
    private int r1;
    private int r2;
    private int r3;
    private int r4;
    private int r5;
    private int r6;
    private char c1;
    private char c2;
    private int regNum1;
    private int regNum2;
    private int regNum3;
    private String literal;
    private int address;

    private Operation op;

    private int r;

//================================================================
// parseLine(...)

public Operation parseLine(String cmd, ZXCanvas app)
{
    // The true flag hands the delimiters back as tokens, so "[ax]" gives "[", "ax", "]" and each
    // space comes back as its own token.
    StringTokenizer st = new StringTokenizer(cmd, " [],+", true);
    // Only a line that parses gives an operation; nop and a rejected line give none.
    op = null;
    try {
		String s;
		// Leading spaces are skipped. A blank or empty line runs out of tokens and lands in the
		// catch below.
		do {s = st.nextToken();} while (s.equals(" ")) ;
		if (s.equals("mov")) {print("mov");
			int regNum1;
			int dstReg;
			int regNum2;
			int srcReg;

			// After this call r is positive for a register, BRA when the operand opens a bracket,
			// and 0 for anything else.
			r = getReg(getNext(st));
			
			 // MOV REG REG
			 if (r > 0) {
				print("r1 = " + r);
				 regNum1 = r;
				 dstReg = ZCons.REG;
				 if (!getNext(st).equals(",")) throw new ParseException(this," ',' expected");
				 r = getReg(getNext(st));
				 if (r > 0) {
					print("r2 = "+r);
					regNum2 = r;
					srcReg = ZCons.REG;
				 }
				 // MOV REG MEM
				 else if (r == BRA) {
					print("[");
					 // Inside brackets there is either a register, giving indirect mode, or a
					 // decimal address, giving memory mode: "mov ax,[12]" gives regNum2 = 12 and
					 // srcReg = MEM.
					 s = getNext(st);
					 r = getReg(s);
					 if (r > 0) {
						print("r3");
						regNum2 = r;
						srcReg = ZCons.IND;
					 } else {
						print("c1");
						literal = s;
						regNum2 = Integer.parseInt(literal);
						srcReg = ZCons.MEM;
					 }
					 if (!getNext(st).equals("]")) throw new ParseException(this," ']' expected");
				 } else {
				 	throw new ParseException(this,"register or '[' expected");
				 }				 
			 }
			 // MOV MEM REG
			 else if (r == BRA) {
				print("[");
				s = getNext(st);
				r = getReg(s);
				if (r > 0)  {
					print("r5");
					regNum1 = r;
					dstReg = ZCons.IND;
				} else {
					print("c2");
					literal = s;
					regNum1 = Integer.parseInt(literal);
					dstReg = ZCons.MEM;
				}
							 
				if (!getNext(st).equals("]")) throw new ParseException(this," ']' expected");
				
				if (!getNext(st).equals(",")) throw new ParseException(this," ',' expected");

				// With a memory destination only a register source is accepted, so a
				// memory-to-memory move or an immediate source is rejected here.
				r = getReg(getNext(st));
				if (r <= 0) throw new ParseException(this," register expected");
				print("r4");
				 regNum2 = r;
				 srcReg = ZCons.REG;
			} else {
				 throw new ParseException(this, "register or '[' expected");
			}

			// The locals declared in this branch hide the fields of the same name.
			op = new Operation(ZCons.MOV,regNum1,dstReg,regNum2,srcReg);	
		 }
		 // MVI REG c3
		 else if (s.equals("mvi")) {print("mvi");
			 int dstReg;
			 int regNum1;
			 r = getReg(getNext(st));
			 if (r > 0) {
				print("r6 = "+r);
				dstReg = ZCons.REG;
				regNum1 = r;
			 } else 
				throw new ParseException(this,"reg expected");

			 if (!getNext(st).equals(",")) throw new ParseException(this," ',' expected");
			
			s = getNext(st);
			r = getReg(s);
			
			print("c3");
			literal = s;
			// The immediate must be a decimal integer. A non-number ends parsing through the
			// catch below.
			int c3 = Integer.parseInt(literal);
			int srcReg = ZCons.IMM;
			// For "mvi cx,7" this builds Operation(MVI, 3, REG, 7, IMM).
			op = new Operation(ZCons.MVI,regNum1, dstReg, c3, srcReg);

		 }
		 // ADD REG REG
		 else if (s.equals("add")) {print("add");
			int dstReg;
			int regNum1;
			int regNum2;
			int srcReg;
			r = getReg(getNext(st));
			if (r > 0) {
				print("r7 = " + r);
				dstReg = ZCons.REG;
				regNum1 = r;
			 } else 
				 throw new ParseException(this,"reg expected");
				 
			 if (!getNext(st).equals(",")) throw new ParseException(this," ',' expected");
			 
			r = getReg(getNext(st));
			if (r > 0) {
				print("r8");
				regNum2 = r;
				srcReg = ZCons.REG;
			 } else
			 	throw new ParseException(this," reg expected");		
			op = new Operation(ZCons.ADD, regNum1, dstReg, regNum2, srcReg);
		 }
		 else if (s.equals("jmp")) {
			// This loop skips spaces the same way getNext does.
			do  {s = st.nextToken();} while (s.equals(" "));
			address = Integer.parseInt(s);
			// Targets from 0 through MAX_CODE_ADDRESS - 1 are accepted, and anything else is
			// refused.
			if ((address >= 0) && (address < ZCons.MAX_CODE_ADDRESS))  {
				op = new Operation(ZCons.JMP, address, 3, 0, 3);  //3 is entered as dummy
			}
			else
				throw new ParseException(this, "Invalid JMP Address");
		 }
	   else if (s.equals("nop"))  ;
	   else
		throw new ParseException(this, "Invalid op-code");
		
		}
    catch (ParseException e)  {	    
            // The dialog has no parent component and shows the exception's text.
            JOptionPane.showMessageDialog(null, e);}
   	// Malformed numbers and missing tokens are shown the same way.
    catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(null, new ParseException(this, "number expected"));}
    catch (Exception e) {
            // This mainly catches the NoSuchElementException from nextToken when the line ends
            // before an operand.
            JOptionPane.showMessageDialog(null, new ParseException(this, "line incomplete"));}
    
    // After nop or any error this is null.
    return op;
}

/**
 * Carries the error message shown in the dialog, along with the parser that raised it.
 */
static class ParseException extends Exception
{
        private final Parser parser;
        public ParseException(Parser p, String msg)
        {
            super(msg);
            parser = p;
        }        
 }
//================================================================
// Utility methods
//================================================================
// getReg(...)

	public int getReg(String s)
	{
		// Only all-upper or all-lower register names match, so "Ax" or a number gives 0.
		int r = 0;
      if (s.equals("AX"))  r = REG_AX;
		else if (s.equals("ax"))  r = REG_AX;
		else if (s.equals("BX"))  r = REG_BX;
		else if (s.equals("bx"))  r = REG_BX;
		else if (s.equals("CX"))  r = REG_CX;
		else if (s.equals("cx"))  r = REG_CX;
		else if (s.equals("SI"))  r = REG_SI;
		else if (s.equals("si"))  r = REG_SI;
		else if (s.equals("DI"))  r = REG_DI;
		else if (s.equals("di"))  r = REG_DI;
		else if (s.equals("BP"))  r = REG_BP;
		else if (s.equals("bp"))  r = REG_BP;
		else if (s.equals("["))   r = BRA;
		else if (s.equals("]"))   r = KET;
		return r;
	}

//================================================================
// endOK()
//================================================================
// print(...)
//================================================================
// getNext(...)

public void endOK(){}
/**
 * print is an empty hook, so the trace calls in parseLine write nothing.
 */
public void print(String str){}
/**
 * This throws NoSuchElementException once the tokens run out, and parseLine reports that as "line
 * incomplete".
 */
public String getNext(StringTokenizer st)
{
  String s;
  do 
  { s = st.nextToken(); }
  while (s.equals(" "));
  return (s);
}
//================================================================
}
