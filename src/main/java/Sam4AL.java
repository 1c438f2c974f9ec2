/*
 * Builds a Swing applet that shows a two-column table of addresses and instruction text beside a
 * drawing canvas holding five data boxes. A toolbar rewrites the table's instruction column or
 * changes the boxes' icons and numbers. The table, the dataobjs array and the canvas are shared:
 * init fills the array with loadIcons before handing it and the table to the canvas. Every load
 * method then mutates those same objects in place before a repaint. Program buttons also call the
 * canvas's resetCSIP, and the clock button forwards to its singleStep. main hosts the applet in a
 * JFrame so it also runs outside a browser.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

public class Sam4AL extends JApplet {
	// dataobjs = boxes containing numbers (data icons in the drawing)
	final static int W_CTAB = 100, H_CTAB = 180;
	/**
	 * Loops in loadIcons, loadData0, loadData3 and loadData5 run up to this count, while
	 * loadData1, loadData2 and loadData4 use fixed five-file ranges, so changing it means changing
	 * those ranges too.
	 */
	final static int NR_DATA = 5;
	private boolean running = false;
	JButton resetBut, singleStepBut, src1But, src2But, src3But, src4But;
	/**
	 * Slots stay null until loadIcons runs, so no load method may be called before that.
	 */
	DataObject[] dataobjs = new DataObject[NR_DATA];
	ZXCanvas can;
	
	
	/**
	 * Order matters: the table and its renderer come first, then loadIcons, then the canvas that
	 * receives both, then the toolbar and listeners, and last the initial data set and engine
	 * start.
	 */
	public void init() {
	    // Final so the anonymous listeners below can capture it.
	    final JTable cTable;
		Container cp = getContentPane();
		cp.setLayout(new BorderLayout()); // Default is BorderLayout for content pane!
		this.setSize(530, 300);
		cp.setBackground(Color.pink); 

		cTable = new JTable(new CTableModel(this));
		// Here is an 'anonymous class' used
		cTable.getColumn("Adr").setCellRenderer(new DefaultTableCellRenderer() { 
			public void setValue(Object value) {
				if ((value instanceof Number)) {
					int intVal = ((Number)value).intValue();
					if (intVal >= 1000) {  // values offset by 1000 are shown highlighted
						int realVal = intVal - 1000;
						setBackground(Color.pink);
						setText(Integer.toString(realVal));
					} else { // normal ones:
						setBackground(Color.lightGray);  
						setText(Integer.toString(intVal));
					} 
				}
			}
		});
		cTable.setPreferredScrollableViewportSize(new Dimension(W_CTAB, H_CTAB));
		// Column 0 is Adr and column 1 is Op-Codes, matching the model's names array.
		cTable.getColumnModel().getColumn(0).setPreferredWidth(30);
		cTable.getColumnModel().getColumn(1).setPreferredWidth(120);
	
		JScrollPane scrollPane = new JScrollPane(cTable);
		// Must precede the canvas constructor, which receives the filled array.
		loadIcons();  // dataobjs created and added into array dataobjs
		can = new ZXCanvas(cTable, dataobjs); 
		// With no layout manager, the reshape calls below give absolute positions and sizes.
		can.setLayout(null);  // no LayoutM to place JScrollPane; set manually here

		// The canvas covers the 530x300 area set above; the scroll pane sits at (20,17) in canvas
		// coordinates.
		can.reshape(0, 0, 530, 300); 
		scrollPane.reshape(20, 17, 115, 228);

		can.add(scrollPane);
		cp.add(can, BorderLayout.CENTER);
		JToolBar toolBar = new JToolBar();
		toolBar.setBackground(Color.pink);
		// One icon object is shared by all six Y-example buttons.
		ImageIcon imgIc6 =  new ImageIcon(getClass().getResource("IconCY.gif"));
		final JButton cyBut1 = new JButton(imgIc6);
		toolBar.add(cyBut1); cyBut1.setToolTipText("Load Example Y1");
		final JButton cyBut2 = new JButton(imgIc6);
		toolBar.add(cyBut2); cyBut2.setToolTipText("Load Example Y2");
		final JButton cyBut3 = new JButton(imgIc6);
		toolBar.add(cyBut3); cyBut3.setToolTipText("Load Example Y3");
		final JButton cyBut4 = new JButton(imgIc6);
		toolBar.add(cyBut4); cyBut4.setToolTipText("Load Example Y4");
		final JButton cyBut5 = new JButton(imgIc6);
		toolBar.add(cyBut5); cyBut5.setToolTipText("Load Example Y5");
		final JButton cyBut6 = new JButton(imgIc6);
		toolBar.add(cyBut6); cyBut6.setToolTipText("Load Example Y6");
		
		toolBar.addSeparator();
		// -- create Program buttons --
		ImageIcon imgIc0 =  new ImageIcon(getClass().getResource("IconC.gif"));
		final JButton cBut = new JButton(imgIc0);
		toolBar.add(cBut); cBut.setToolTipText("Load Example 1");
		ImageIcon imgIc1 =  new ImageIcon(getClass().getResource("IconC.gif"));
		final JButton cBut2 = new JButton(imgIc1);
		cBut2.setToolTipText("Load Example 2");
		toolBar.add(cBut2);
		ImageIcon imgIc2 =  new ImageIcon(getClass().getResource("IconC.gif"));
		final JButton cBut3 = new JButton(imgIc2);
		cBut3.setToolTipText("Load Example 3");
		toolBar.add(cBut3);
		ImageIcon imgIc3 =  new ImageIcon(getClass().getResource("IconC.gif"));
		final JButton cBut4 = new JButton(imgIc3);
		toolBar.add(cBut4); cBut4.setToolTipText("Even Less");
		
		toolBar.addSeparator();

		// -- create Data  buttons  ---
		ImageIcon imgIcDa1 =  new ImageIcon(getClass().getResource("IconD.gif"));
		final JButton daBut01 = new JButton(imgIcDa1);
		toolBar.add(daBut01); daBut01.setToolTipText("Data Set 0");
		ImageIcon imgIcDa2 =  new ImageIcon(getClass().getResource("IconD.gif"));
		final JButton daBut02 = new JButton(imgIcDa2);
		toolBar.add(daBut02); daBut02.setToolTipText("Data Set 1");
		ImageIcon imgIcDa3 =  new ImageIcon(getClass().getResource("IconD.gif"));
		final JButton daBut03 = new JButton(imgIcDa3);
		toolBar.add(daBut03); daBut03.setToolTipText("Data Set 3");
		ImageIcon imgIcDa4 =  new ImageIcon(getClass().getResource("IconD.gif"));
		final JButton daBut04 = new JButton(imgIcDa4);
		toolBar.add(daBut04); daBut04.setToolTipText("Data Set 4");
		// Reuses the previous button's icon rather than loading a new one.
		final JButton daBut05 = new JButton(imgIcDa4);
		toolBar.add(daBut05);
		daBut05.setToolTipText("Data Set 5");

		toolBar.addSeparator();
		
		toolBar.addSeparator();
		
		// -- create Single-Step button  --
		ImageIcon imgIc5 =  new ImageIcon(getClass().getResource("IconClock.gif"));
		singleStepBut = new JButton(imgIc5);
		toolBar.add(singleStepBut); singleStepBut.setToolTipText("Single-Step");
		// Y-example buttons load a program, then reset the boxes with loadData4 (Y1 to Y3) or
		// loadData5 (Y4 to Y6), repaint, and reset the canvas.
		cyBut1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				  loadProgramY1(cTable);
				  loadData4();
				  repaint();
				  can.resetCSIP();
			}
		});
		cyBut2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				  loadProgramY2(cTable);
				  loadData4();
				  repaint();
				  can.resetCSIP();
			}
		});
		cyBut3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				  loadProgramY3(cTable);
				  loadData4();
				  repaint();
				  can.resetCSIP();
			}
		});
		cyBut4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				  loadProgramY4(cTable);
				  loadData5();
				  repaint();
				  can.resetCSIP();
			}
		});
		cyBut5.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				  loadProgramY5(cTable);
				  loadData5();
				  repaint();
				  can.resetCSIP();
			}
		});
		cyBut6.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				  loadProgramY6(cTable);
				  loadData5();
				  repaint();
				  can.resetCSIP();
			}
		});
		
		// Plain program buttons leave the data boxes as they are; only loadProgram1 touches them,
		// forcing box 0 to the number kind.
		cBut.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				  loadProgram1(cTable);
				  repaint();
				  can.resetCSIP();
			}
		});
		cBut2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				  loadProgram2(cTable);
				  repaint();
				  can.resetCSIP();
			}
		});
		cBut3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				  loadProgram3(cTable);
				  can.resetCSIP();
				  repaint();
			}
		});
		cBut4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				  loadProgram4(cTable);
				  can.resetCSIP();
				  repaint();
			}
		});
		// Data buttons only change the boxes and repaint; the canvas is not reset, so a running
		// program keeps its position.
		daBut01.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				  loadData0();
				  repaint();
			}
		});
		daBut02.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				  loadData1();
				  repaint();
			}
		});
		daBut03.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				  loadData3();
				  repaint();
			}
		});
		daBut04.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				  loadData4();
				  repaint();
			}
		});
		daBut05.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				  loadData5();
				  repaint();
			}
		});
		cp.add(toolBar, BorderLayout.NORTH);
		singleStepBut.addActionListener(new ActionListener () {
			public void actionPerformed(ActionEvent e) {
				can.singleStep();
			}
		});
		
		// Overwrites the DataIcon0..4 icons set by loadIcons, so startup shows DataIcon24..28.
		loadData4();  // Sets dataobjs[] icons
		repaint();
		System.out.println("Cont Dim = "+getSize());
		// -- Start the engine simulation --
		can.startEngine();	
	}
	
	/**
	 * This is a custom TableModel implementation that is statically displayed
	 * by JTable
	 */
	static class CTableModel extends AbstractTableModel {
		/**
		 * Column headers, indexed by column number.
		 */
		String [] names;
		/**
		 * Each row holds an Integer address and an instruction string; the array is filled once
		 * and never resized.
		 */
		Object [][] data;
		private final Sam4AL applet;
		
		/**
		 * The applet reference is stored but no method of the model reads it.
		 */
		CTableModel(Sam4AL applet) {
			this.applet = applet;
			names = new String[] {"Adr", "Op-Codes"}; 
			Integer int0 = new Integer(0), int4 = new Integer(4),
			int8 = new Integer(8), int12 = new Integer(12);
			Integer int16 = new Integer(16), int20 = new Integer(20), int24 = new Integer(24), int28 = new Integer(28);
			Integer int32 = new Integer(32), int36 = new Integer(36), int40 = new Integer(40), int44 = new Integer(44);
			Integer int48 = new Integer(48), int52 = new Integer(52), int56 = new Integer(56), int60 = new Integer(60);
			Integer int64 = new Integer(64), int68 = new Integer(68), int72 = new Integer(72), int76 = new Integer(76);
			Integer int80 = new Integer(80), int84 = new Integer(84), int88 = new Integer(88);
			// 23 rows with addresses row*4, from 0 to 88. The first five hold the same program
			// that loadProgramY3 writes.
			data = new Object[][] { {int0, "mov ax,[1]"}, {int4, "mov bx,[2]"},
					{int8, "add ax,bx"}, {int12, "mov [3],ax"},
					{int16, "jmp 0"}, {int20, "nop"},
					{int24, "nop"}, {int28, "nop"},
					{int32, "nop"}, {int36, "nop"},
					{int40, "nop"}, {int44, "nop"},
					{int48, "nop" }, {int52, "nop"},
					{int56, "nop"}, {int60, "nop"},
					{int64, "nop" }, {int68, "nop"},
					{int72, "nop"}, {int76, "nop"},
					{int80, "nop"}, {int84, "nop"},
					{int88, "nop"}
			};
		}

		
		/**
		 * Fixed at 23. The load methods clear only rows 0 to 19, so rows 20 to 22 keep whatever
		 * they last held.
		 */
		public int getRowCount() {
			return data.length;
		}
		public int getColumnCount() {
			// Taken from the first row, giving 2.
			return data[0].length;
		}
		public Object getValueAt(int row, int col) {
			return data[row][col];
		}
		public String getColumnName(int column) {
			return names[column];
		}
		/**
		 * Addresses are read-only; instruction text can be edited in place in the table.
		 */
		public boolean isCellEditable(int row, int col) {
			if (col == 0) {
				return false;
			} else {
				return true;
			}
		}
		
		/**
		 * Stores any object without type checks and fires a full-table change, so each load method
		 * triggers about 25 refreshes.
		 */
		public void setValueAt(Object value, int row, int col) {
			data[row][col] = value;
			fireTableDataChanged();
		}
		
		/* JTable uses this method to determine the default renderer/
		     editor for each cell. */
		public Class getColumnClass(int c) {
			// Uses row 0's value types: Integer for Adr and String for Op-Codes.
			return getValueAt(0, c).getClass();
		}
		
	}
	
	
	/**
	 * Each loader clears rows 0 to 19 to "nop", then writes its program from row 0. Writes go
	 * through JTable, so row and column are view indices converted to model indices.
	 */
	public void loadProgramY3(JTable cTable) {
		for (int row=0; row < 20; row++) {
			cTable.setValueAt("nop", row, 1);
		}
		cTable.setValueAt("mov ax,[1]", 0, 1);
		cTable.setValueAt("mov bx,[2]", 1, 1);
		cTable.setValueAt("add ax,bx", 2, 1);
		cTable.setValueAt("mov [3],ax", 3, 1);
		// Row 4 is address 16; the jump sends execution back to address 0.
		cTable.setValueAt("jmp 0", 4, 1);
	}
	
	public void loadProgramY6(JTable cTable) {
		for (int row=0; row < 20; row++) {
			cTable.setValueAt("nop", row, 1);
		}
		cTable.setValueAt("mvi ax,2", 0, 1);
		cTable.setValueAt("mov bx,ax", 1, 1);
		cTable.setValueAt("mvi ax,3", 2, 1);
		cTable.setValueAt("add ax,bx", 3, 1);
		cTable.setValueAt("mov [0],ax", 4, 1);
		cTable.setValueAt("jmp 0", 5, 1);
	}
	
	public void loadProgramY4(JTable cTable) {
		for (int row=0; row < 20; row++) {
			cTable.setValueAt("nop", row, 1);
		}
		cTable.setValueAt("mov ax,[1]", 0, 1);
		cTable.setValueAt("mov bx,ax", 1, 1);
		cTable.setValueAt("mov bx,[2]", 2, 1);
		cTable.setValueAt("mov ax,bx", 3, 1);
		cTable.setValueAt("jmp 0", 4, 1);
	}
	
	public void loadProgramY5(JTable cTable) {
		for (int row=0; row < 20; row++) {
			cTable.setValueAt("nop", row, 1);
		}
		cTable.setValueAt("mvi ax,2", 0, 1);
		cTable.setValueAt("mvi bx,3", 1, 1);
		cTable.setValueAt("add ax,bx", 2, 1);
		cTable.setValueAt("add bx,ax", 3, 1);
		cTable.setValueAt("jmp 0", 4, 1);
		// Placed after the jump at row 5, following the jmp 0 in row 4.
		cTable.setValueAt("outch", 5, 1);
		cTable.setValueAt("nop", 6, 1);
	}
	
	public void loadProgramY1(JTable cTable) {
		for (int row=0; row < 20; row++) {
			cTable.setValueAt("nop", row, 1);
		}
		cTable.setValueAt("mov ax,[1]", 0, 1);
		cTable.setValueAt("mov bx,[2]", 1, 1);
		cTable.setValueAt("add ax,bx", 2, 1);
		cTable.setValueAt("jmp 0", 3, 1);
	}
	public void loadProgramY2(JTable cTable) {
		for (int row=0; row < 20; row++) {
			cTable.setValueAt("nop", row, 1);
		}
		cTable.setValueAt("mov ax,[1]", 0, 1);
		cTable.setValueAt("mov [2],ax", 1, 1);
		cTable.setValueAt("mov [3],ax", 2, 1);
		cTable.setValueAt("mov ax,[4]", 3, 1);
		cTable.setValueAt("mov [0],ax", 4, 1);
		cTable.setValueAt("mov [1],ax", 5, 1);
		cTable.setValueAt("mov [2],ax", 6, 1);
		cTable.setValueAt("jmp 0", 7, 1);
	}
	/**
	 * Besides the code, this loader sets box 0 to DO_NUM.
	 */
	public void loadProgram1(JTable cTable) {
		for (int row=0; row < 20; row++) {
			cTable.setValueAt("nop", row, 1);
		}
		cTable.setValueAt("mvi ax,2", 0, 1);
		cTable.setValueAt("mvi bx,2", 1, 1);
		cTable.setValueAt("mov [bx],ax", 2, 1);
		cTable.setValueAt("jmp 0", 3, 1);
		cTable.setValueAt("nop", 4, 1);
		cTable.setValueAt("nop", 5, 1);
		dataobjs[0].type = ZCons.DO_NUM;
	}
	public void loadProgram2(JTable cTable) {
		for (int row=0; row < 20; row++) {
			cTable.setValueAt("nop", row, 1);
		}
		cTable.setValueAt("mov ax,[0]", 0, 1);
		cTable.setValueAt("mov bx,[3]", 1, 1);
		cTable.setValueAt("mov [0],bx", 2, 1);
		cTable.setValueAt("mov [3],ax", 3, 1);
		cTable.setValueAt("jmp 0", 4, 1);
		cTable.setValueAt("nop", 5, 1);
	}
	/**
	 * No jump here; rows 6 to 19 remain "nop".
	 */
	public void loadProgram3(JTable cTable) {
		for (int row=0; row < 20; row++) {
			cTable.setValueAt("nop", row, 1);
		}
		cTable.setValueAt("mov ax,[0]", 0, 1);
		cTable.setValueAt("mov bx,[1]", 1, 1);
		cTable.setValueAt("add ax,bx", 2, 1);
		cTable.setValueAt("mov bx,[2]", 3, 1);
		cTable.setValueAt("add ax,bx", 4, 1);
		cTable.setValueAt("mov [4],ax", 5, 1);
	}
	/**
	 * Nine rows (addresses 0 to 32) ending in a jump back to 0.
	 */
	public void loadProgram4(JTable cTable) {
		for (int row=0; row < 20; row++) {
			cTable.setValueAt("nop", row, 1);
		}
		cTable.setValueAt("mov ax,[0]", 0, 1);
		cTable.setValueAt("mov bx,[4]", 1, 1);
		cTable.setValueAt("mov [0],bx", 2, 1);
		cTable.setValueAt("mov [4],ax", 3, 1);
		cTable.setValueAt("mov ax,[1]", 4, 1);
		cTable.setValueAt("mov bx,[3]", 5, 1);
		cTable.setValueAt("mov [1],bx", 6, 1);
		cTable.setValueAt("mov [3],ax", 7, 1);
		cTable.setValueAt("jmp 0", 8, 1);
	}
	
	/**
	 * Box i gets DataIcon<i>.gif for i = 0..4; num and type are untouched.
	 */
	public void loadData0() {
		for (int thi=0; thi<NR_DATA; thi++) {
			dataobjs[thi].replaceIcon(new ImageIcon(getClass().
					getResource("DataIcon"+thi+".gif")));
		}
	}
	/**
	 * Files 8 to 12 map to boxes 0 to 4 through thi-8, so DataIcon10.gif lands in box 2.
	 */
	public void loadData1() {
		for (int thi=8; thi<13; thi++) {
			dataobjs[thi-8].replaceIcon(new ImageIcon(getClass().
					getResource("DataIcon"+thi+".gif")));
		}
	}
	public void loadData2() {
		for (int thi=16; thi<21; thi++) {
			dataobjs[thi-16].replaceIcon(new ImageIcon(getClass().
					getResource("DataIcon"+thi+".gif")));
		}
	}
	/**
	 * Gives boxes 0 to 4 the numbers 0 to 4, then copies box 0's into box 3, leaving 0,1,2,0,4.
	 */
	public void loadData3() {  // all blank icons, numbered
		for (int thi = 0; thi < NR_DATA; thi++) {
			dataobjs[thi].replaceIcon(new ImageIcon(getClass().getResource("DataIconBlank.gif")));
			dataobjs[thi].num = thi;
			dataobjs[thi].type = ZCons.DO_NUM;
		}
		dataobjs[3].num = dataobjs[0].num;
	}
	/**
	 * Files 24 to 28 map to boxes 0 to 4; num and type stay as before.
	 */
	public void loadData4() {
		for (int thi=24; thi<29; thi++) {
			dataobjs[thi-24].replaceIcon(
					new ImageIcon(getClass().getResource("DataIcon"+thi+".gif")));
		}
	}
	/**
	 * Blank icons with numbers 10 to 14 in boxes 0 to 4.
	 */
	public void loadData5() { // Larger numbers
		for (int dat = 0; dat < NR_DATA; dat++) {
			dataobjs[dat].replaceIcon(new ImageIcon(getClass().getResource("DataIconBlank.gif")));
			dataobjs[dat].num = dat+10;
			dataobjs[dat].type = ZCons.DO_NUM;
		}
	}

	
	/**
	 * The frame is larger than the 530x300 applet area. init and start are called by hand because
	 * there is no browser to call them.
	 */
	public static void main(String[] args) {
		JApplet applet = new Sam4AL();
		JFrame frame = new JFrame();
		frame.setSize(680, 500);
		frame.getContentPane().add("Center", applet);
		applet.init();
		applet.start();
		frame.setVisible(true); 
	}

	/**
	 * Each box is built with its index and a blank icon, then its icon is replaced by
	 * DataIcon<index>.gif.
	 */
	public void loadIcons() {
		for (int num=0; num<NR_DATA; num++) {
			ImageIcon imgIc1 = new ImageIcon(getClass().getResource("DataIconBlank.gif"));
			dataobjs[num] = new DataObject(num, imgIc1);
			dataobjs[num].replaceIcon(new ImageIcon(getClass().getResource("DataIcon"+num+".gif")));
		}
	}
	
	
	public void paint(Graphics g) {
		super.paint(g);
	}
}
