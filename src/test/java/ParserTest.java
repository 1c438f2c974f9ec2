/*
 * Checks that Parser.parseLine turns each operand form into the expected op-code, registers and
 * addressing mode. It also checks that each bad line gives no operation and shows a dialog. Bad
 * lines are parsed on a separate thread while Sim.dialog watches that thread, closes the dialog
 * and hands back its text.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The parser's operand forms and its error paths. */
public class ParserTest {
	private static String describe(Operation op) {
		return op.opCode + " rd" + op.rd + " rs" + op.rs + " mode" + op.addressing;
	}

	/**
	 * Parses a good line, then the given one on another thread, as the engine does; checks that the
	 * second gives no operation and returns what its dialog shows.
	 */
	private static String message(Parser p, String line) throws Exception {
		p.parseLine("mvi ax,1", null);
		Operation[] op = {null};
		Thread t = new Thread(() -> op[0] = p.parseLine(line, null));
		t.start();
		// Polls only while the parse thread lives. If the line fails with no dialog, this returns
		// null and the message check fails.
		String text = Sim.dialog(t::isAlive);
		// Waits for parseLine to return once its dialog is closed, so op[0] is final before it is
		// read.
		t.join(5000);
		assertNull(line, op[0]);
		return text;
	}

	@Test
	public void operandForms() {
		Parser p = new Parser();
		// The expected strings show the codes. mov is 0, mvi 1, add 2, jmp 3; ax is 1, bx 2, bp 6.
		// Mode 1 is reg,reg, 2 is reg,[reg], 3 is [reg],reg, 4 is reg,[n], 5 is [n],reg, 6 is mvi
		// and 0 is jmp. Case is ignored and leading blanks are skipped.
		String[][] cases = {
			{"mov ax,bx", "0 rd1 rs2 mode1"},
			{"mov bp,ax", "0 rd6 rs1 mode1"},
			{"mov AX,BX", "0 rd1 rs2 mode1"},
			{"mov ax,[bx]", "0 rd1 rs2 mode2"},
			{"mov [bx],ax", "0 rd2 rs1 mode3"},
			{"mov bx,[3]", "0 rd2 rs3 mode4"},
			{"mov [4],bx", "0 rd4 rs2 mode5"},
			{"mvi bx,7", "1 rd2 rs7 mode6"},
			{"  add ax,bx", "2 rd1 rs2 mode1"},
			{"jmp 24", "3 rd24 rs0 mode0"},
		};
		for (String[] c : cases)
			assertEquals(c[0], c[1], describe(p.parseLine(c[0], null)));
	}

	@Test
	public void nopAfterAnInstructionGivesNoOperation() {
		Parser p = new Parser();
		p.parseLine("mvi ax,1", null);
		// A nop that follows a real instruction gives null rather than an operation.
		assertNull(p.parseLine("nop", null));
	}

	@Test
	public void errorsShowTheirMessage() throws Exception {
		Parser p = new Parser();
		// jmp 24 parses above and jmp 25 fails here. An empty line and a missing second operand
		// both give line incomplete.
		String[][] cases = {
			{"foo", "Invalid op-code"},
			{"jmp 25", "Invalid JMP Address"},
			{"mov ax bx", " ',' expected"},
			{"mov ax,[bx,", " ']' expected"},
			{"mov ax,5", "register or '[' expected"},
			{"mov 5,ax", "register or '[' expected"},
			{"mov [1,ax", " ']' expected"},
			{"mov [1] ax", " ',' expected"},
			{"mov [1],]", " register expected"},
			{"mvi 1,2", "reg expected"},
			{"mvi ax 2", " ',' expected"},
			{"add 1,ax", "reg expected"},
			{"add ax bx", " ',' expected"},
			{"add ax,1", " reg expected"},
			{"mov ax", "line incomplete"},
			{"", "line incomplete"},
			{"mvi ax,x", "number expected"},
		};
		for (String[] c : cases)
			assertEquals(c[0], "Parser$ParseException: " + c[1], message(p, c[0]));
	}
}
