import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** The parser's operand forms and its error paths. */
public class ParserTest {
	private static String describe(Operation op) {
		return op.opCode + " rd" + op.rd + " rs" + op.rs + " mode" + op.addressing;
	}

	/** Parses on another thread, as the engine does, and returns what its dialog shows. */
	private static String message(Parser p, String line) throws Exception {
		Thread t = new Thread(() -> p.parseLine(line, null));
		t.start();
		String text = Sim.dialog(t::isAlive);
		t.join(5000);
		return text;
	}

	@Test
	public void operandForms() {
		Parser p = new Parser();
		String[][] cases = {
			{"mov ax,bx", "0 rd1 rs2 mode1"},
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
	public void nopAndMalformedLinesKeepTheLastOperation() throws Exception {
		Parser p = new Parser();
		assertNull(p.parseLine("nop", null));
		Operation last = p.parseLine("mvi ax,1", null);
		assertSame(last, p.parseLine("nop", null));
		assertNull(message(p, "mov ax"));
		assertNull(message(p, "mvi ax,x"));
		assertSame(last, p.parseLine("mov ax", null));
	}

	@Test
	public void errorsShowTheirMessage() throws Exception {
		Parser p = new Parser();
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
		};
		for (String[] c : cases)
			assertEquals(c[0], "Parser$ParseException: " + c[1], message(p, c[0]));
	}
}
