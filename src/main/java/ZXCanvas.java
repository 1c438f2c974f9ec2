/*
 * Animates a small simulated processor on a Swing panel. A thread started by startEngine takes
 * each row of the code table through five stages: fetch, decode and register read, ALU, memory
 * access and register write. Each stage moves DataObject values between the registers, the ALU,
 * MAR, MDR and data memory, and marks which connectors carry data in that stage. The loop reads
 * the fields running, sSep-free sStep, state and csIP, which the public control methods change,
 * and it only works while running is true. paint draws the components, the highlighted connectors
 * listed in conToDraw and the three stage captions that the loop sets.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * Serves both as the drawing surface and as the Runnable whose run method drives the simulation,
 * so the engine thread and the Swing thread share all the fields below.
 */
public class ZXCanvas extends JPanel implements Runnable
{
   // constants
   // zand-sim states
   private static final int IFETCH     = 1;
   /**
    * run moves through these values in ascending order and returns from REG_WRITE to IFETCH. A
    * fetched row that gives no operation stays in IFETCH. Only equality is tested, so the numbers
    * carry no other meaning.
    */
   private static final int DECODE_READ= 2;
   private static final int ALU_OP     = 3;
   private static final int MEM_ACCESS = 4;
   private static final int REG_WRITE  = 5;

   // states
   private int state;

   /**
    * Set in the fetch stage. The four later stages switch on its opCode and addressing, and fetch
    * only leaves IFETCH when it is non-null.
    */
   private Operation curOP;
   /**
    * Captions that paint draws under the title. Each stage overwrites all three at its end, so
    * they show the stage that has just run, not the next one.
    */
   private String stateString1 = " ";
   private String stateString2 = " ";
   private String stateString3 = " ";
   
   // data stored in busses
   private DataObject busA, busB, busW, dummyBus;

   // components
   Component canvas;
   /**
    * Each component keeps its own value and draws itself in paint. run only reaches them through
    * their set and get calls.
    */
   ControlLogic ctrl;
   ALU alu;
   PCount pc;
   DataMemory dataM;
   InstructReg iReg;
   MARegister maReg;
   MDRegister mdReg;
   Register regAX, regBX;
   // register operands: 1 = AX, 2 = BX
   private int src, dst, sty, dty, addrMode;

   // connectors
   private static final int NR_CONNECT = 18;

   /**
    * Indexed by the numbers passed to activateLines. paint draws every entry plainly first, and
    * then draws again, highlighted, the entries whose index is in conToDraw.
    */
   Connectors[] connectors   = new Connectors[NR_CONNECT];
   
   /**
    * run reads instruction text from column 1 of cTable and writes the shown address into column
    * 0.
    */
   public JTable cTable, dTable;

   /**
    * csIP is the row to fetch next, and its byte address is csIP*4, so row 3 is address 12.
    * oldcsIP is the row currently marked, kept so that its plain address can be put back.
    */
   int  csIP, oldcsIP;
   /**
    * Turns the text of one table row into an Operation, or into null for a row that gives none.
    */
   private Parser parser;
   /**
    * Handed to DataMemory, which holds the values that the memory stages read and write.
    */
   public DataObject[] datos;

   // connectors highlighted in the current step; the engine thread changes the list while the
   // Swing thread paints it, so paint iterates over a snapshot
   List<Integer> conToDraw = new CopyOnWriteArrayList<Integer>();

   /**
    * Created anew by each startEngine call.
    */
   Thread thread;

   /**
    * Keeps the code table and data objects, then builds the buses, the components and the
    * connector paths at fixed positions. No thread starts here; startEngine does that.
    */
   public ZXCanvas(JTable codeTable, DataObject[] dataObjects)
   {
      cTable = codeTable;
      datos  = dataObjects;

      // One blank icon is shared by all four bus objects.
      ImageIcon iicon = new ImageIcon(getClass().getResource("DataIconBlank.gif"));

      // allocate one busobject for each bus
      busA    = new DataObject(-1, iicon);
      busB    = new DataObject(-1, iicon);
      busW    = new DataObject(-1, iicon);
      // busW is set back to dummyBus after each register write. The next stage that writes
      // busW.num therefore changes dummyBus, not an object taken from the ALU or the MDR.
      dummyBus= new DataObject(-1, iicon);
      
      // now all components
      dataM   = new DataMemory(424, 18, datos);
      alu     = new ALU(298, 169);
      pc      = new PCount(177, 192);
      iReg    = new InstructReg(144, 24);
      maReg   = new MARegister(377, 192);
      mdReg   = new MDRegister(393, 118);
      
      regAX = new Register(264, 90);
      regBX = new Register(330, 90);
      ctrl  = new ControlLogic(520, 18);
      
      // init connectors array: start x, start y, path of direction-length segments
      connectors[0] = new Connectors(  0,   0, "U-1,R-1,E",                                                                                              ZCons.UN);
      connectors[1] = new Connectors(237,  56, "D-177,R-142,E",                                                                                          ZCons.UN);
      connectors[2] = new Connectors(378, 201, "D-32,E",                                                                                                 ZCons.UN);
      connectors[3] = new Connectors(397, 191, "R-30,E",                                                                                                 ZCons.UN);
      connectors[4] = new Connectors(411, 119, "R-16,E",                                                                                                 ZCons.UN);
      connectors[5] = new Connectors(402, 135, "D-98,L-165,U-169,R-93,E",                                                                                ZCons.UN);
      connectors[6] = new Connectors(262,  65, "D-10,E",                                                                                                 ZCons.UN);
      connectors[7] = new Connectors(330,  65, "D-10,E",                                                                                                 ZCons.UN);
      connectors[8] = new Connectors(262, 108, "D-17,E",                                                                                                 ZCons.UN);
      connectors[9] = new Connectors(330, 108, "D-18,E",                                                                                                 ZCons.UN);
      connectors[10]= new Connectors(298, 212, "D-21,E",                                                                                                 ZCons.UN);
      connectors[11]= new Connectors(262, 119, "R-114,E",                                                                                                ZCons.UN);
      connectors[12]= new Connectors(330, 112, "R-46,E",                                                                                                 ZCons.UN);
      connectors[13]= new Connectors(134,  39, "R-12,E",                                                                                                 ZCons.UN);
      connectors[14]= new Connectors(134, 192, "R-27,E",                                                                                                 ZCons.UN);
      connectors[15]= new Connectors(298, 233, "L-61,U-169,R-93,E",                                                                                      ZCons.UN);
      connectors[16]= new Connectors(378, 233, "L-141,U-169,L-21,U-8,E",                                                                                 ZCons.UN);
      connectors[17]= new Connectors(298, 233, "R-80,E",                                                                                                 ZCons.UN);
      
      // Background colour behind the wires and components; super.paint fills it.
      setBackground(ZCons.BLUE_1);
   
      parser = new Parser();
   }
   
   /**
    * Checked by run on each pass. While it is false the loop only sleeps and keeps state, so a
    * restart carries on from the same stage.
    */
   private boolean running = false;
   /**
    * When true, run clears running after one stage. A step therefore advances one stage, not a
    * whole instruction.
    */
   private boolean sStep = false;

   /**
    * Flips between running and stopped, and clears sStep so a restart runs on without pausing
    * after each stage.
    */
   public void toggleRunStop()
   {
      running = !running;
      sStep = false;
   }

   /**
    * Sends the next fetch to row 0 and clears the mark on the last fetched row. Setting state to
    * IFETCH drops any half-finished instruction, since later stages only run after a new fetch.
    */
   public void resetCSIP()
   {     
      csIP = 0;
      // restore the address shown for the previously marked line
      cTable.setValueAt(new Integer(oldcsIP*4), oldcsIP, 0);
      state = IFETCH;
   }
      
   /**
    * Pauses the loop at the end of its current stage. The stage reached is kept.
    */
   public void setStop()
   {
      running = false;
   }
   
   /**
    * Lets the loop carry on from the stage it stopped in.
    */
   public void setRun()
   {
      running = true;
   }
   
   /**
    * From stopped, it sets running so that exactly one stage runs before run clears it again. From
    * running, the flip to false pauses the loop at once, and sStep stays set for the next resume.
    */
   public void singleStep()
   {
      running = !running;
      sStep   = true;      
   }
      
   /**
    * Each call starts another thread executing run. That thread sets csIP and oldcsIP to 0 and
    * then waits, doing nothing, until running is true.
    */
   public void startEngine()
   {
      thread = new Thread(this);
      thread.start();
      state = IFETCH;
   }
   
   protected void initRun()
   {
   }

   /**
    * Endless loop. While running, each pass executes one stage, repaints and applies the stop
    * checks, then sleeps 100 ms. A five-stage instruction therefore takes at least five passes,
    * about half a second. The loop ends only when the thread is interrupted.
    */
   public void run()
   {
      String curCode;

      // Every new engine thread starts fetching at row 0.
      csIP    = 0;
      oldcsIP = 0;

      while(true)
      {
         if(running)
         {         
            switch (state)
            {
               // Fetch stage: reads the row at csIP, parses it, loads the instruction register and
               // PC, and advances csIP to the next row.
               case IFETCH:                  
                  // clear highlighted lines
                  clearCons();
                  // restore the address shown for the previously marked line
                  cTable.setValueAt(new Integer(oldcsIP*4), oldcsIP, 0);
                   
                  // Column 1 holds the instruction text; the cast expects a String in that cell.
                  curCode = (String)cTable.getValueAt(csIP, 1);
                  // Recorded before marking, so the next fetch can undo this mark. For example,
                  // row 2 shows 8, shows 1008 while current, and shows 8 again at the next fetch.
                  oldcsIP = csIP;
                  // mark the current line by offsetting its address by 1000
                  cTable.setValueAt(new Integer(csIP*4+1000), csIP, 0);
                  curOP = parser.parseLine(curCode, this);
                  // A nop or a bad line gives no operation, so the row is passed over and the next
                  // fetch reads the next row.
                  if (curOP == null)
                  {
                     csIP++;
                     break;
                  }

                  // Copies the operand fields into the engine's own fields, which the later stages
                  // test, so each stage need not reach back into curOP.
                  dst = curOP.rd;
                  dty = curOP.dType;
                  src = curOP.rs;
                  sty = curOP.sType;
                  addrMode = curOP.addressing;
                  printAddressing(curOP);
                  print("dst = " + dst);
                  print("src = " + src);

                  // PC is set before csIP is incremented, so it shows the address of the fetched
                  // row: row 5 gives 20. csIP then names row 6.
                  iReg.set(curOP);
                  pc.setPC(csIP*4);
                  csIP++;
                  stateString1 = "S1";
                  stateString2 = "Instr Fetch";
                  stateString3 = " ";
                  activateLines(new int[] {13});
                  state = DECODE_READ;
                  break;
                  
               // Decode stage: puts the source operands on the buses. A register value goes to ALU
               // input X for AX or input Y for BX, and the AX and BX tests are independent, so an
               // operand that is neither loads nothing.
               case DECODE_READ:
                  clearCons();
                  switch(curOP.opCode)
                  {
                     case ZCons.MOV:
                        switch(curOP.addressing)
                        {
                           // The source register's value goes to the ALU so that the next stage
                           // can pass it through unchanged.
                           case ZCons.REGREG:
                              if (src == ZCons.AX)
                              {
                                 busA = regAX.getData();
                                 alu.setInX(busA);
                                 activateLines(new int[] {8});
                              }                                 
                              if (src == ZCons.BX)
                              {
                                 busB = regBX.getData();
                                 alu.setInY(busB);
                                 activateLines(new int[] {9});
                              }                                 
                              break;
                           // Here the src register holds a memory address. Its value enters the
                           // ALU so that it reaches MAR in the next stage.
                           case ZCons.REGMEMI:
                              if (src == ZCons.AX)
                              {
                                 busA = regAX.getData();
                                 alu.setInX(busA);
                                 activateLines(new int[] {8});
                              }                                 
                              if (src == ZCons.BX)
                              {
                                 busB = regBX.getData();
                                 alu.setInY(busB);
                                 activateLines(new int[] {9});
                              }                                 
                              break;
                           // For this form the dst register holds the address, so dst, not src,
                           // picks the register read here.
                           case ZCons.MEMIREG:
                              if (dst == ZCons.AX)
                              {
                                 busA = regAX.getData();
                                 alu.setInX(busA);
                                 activateLines(new int[] {8});
                              }                                 
                              if (dst == ZCons.BX)
                              {
                                 busB = regBX.getData();
                                 alu.setInY(busB);
                                 activateLines(new int[] {9});
                              }                                 
                              break;
                           // The instruction's src field is itself the memory address. It goes on
                           // busW as a plain number without passing through a register.
                           case ZCons.REGMEMD:
                              busW.num = src;
                              busW.type = ZCons.DO_NUM;
                              activateLines(new int[] {1});
                              break;
                           // Here the dst field is the memory address. src only picks which
                           // register's connectors light up, and that register is read in the
                           // memory stage.
                           case ZCons.MEMDREG:
                              if (src == ZCons.AX)
                                 activateLines(new int[] {8, 11, 16});
                              if (src == ZCons.BX)
                                 activateLines(new int[] {9, 12, 16});
                              busW.num = dst;
                              busW.type = ZCons.DO_NUM;
                              break;
                        }
                        break;

                     // src holds the immediate value. It stays on busW, untouched by the next two
                     // stages, until the write stage stores it in dst.
                     case ZCons.MVI:
                        busW.num = src;
                        busW.type = ZCons.DO_NUM;
                        activateLines(new int[] {1, 15});
                        break;

                     // Reads both registers whatever the operands are, since the addition always
                     // combines AX and BX.
                     case ZCons.ADD:
                        busA = regAX.getData();
                        alu.setInX(busA);
                        busB = regBX.getData();
                        alu.setInY(busB);
                        activateLines(new int[] {8, 9});
                        break;

                     // jump to the target address
                     case ZCons.JMP:
                        // rd holds a byte address; dividing by 4 gives the row, so 20 becomes row
                        // 5, and integer division maps 22 to row 5 as well. The later stages have
                        // no JMP case, so they only update captions, and the next fetch reads the
                        // target row.
                        csIP = curOP.rd / 4;
                        break;
                  }

                  state = ALU_OP;
                  stateString1 = "S2";
                  stateString2 = "Decode";
                  stateString3 = "Reg Read";
                  break;
                  
               // ALU stage: passes one input through or adds both. For the memory forms the
               // value's number becomes the MAR address.
               case ALU_OP:
                  clearCons();                  
                  switch(curOP.opCode)
                  {
                     case ZCons.MOV:
                        switch(curOP.addressing)
                        {
                           // The result stays on busW, and the write stage stores it.
                           case ZCons.REGREG:
                              if (src == ZCons.AX)
                                 busW = alu.passThroughX();
                              if (src == ZCons.BX)
                                 busW = alu.passThroughY();
                              activateLines(new int[] {10, 15});
                              break;

                           case ZCons.REGMEMI:
                              if (src == ZCons.AX)
                              {
                                 busW = alu.passThroughX();
                                 activateLines(new int[] {8, 10, 17, 2});
                              }
                              if (src == ZCons.BX)
                              {
                                 busW = alu.passThroughY();
                                 activateLines(new int[] {9, 10, 17, 2});
                              }
                              // The number of the value that was passed through becomes the
                              // address that the memory stage uses.
                              maReg.setAdr(busW.num);
                              break;

                           case ZCons.MEMIREG:
                              if (dst == ZCons.AX)
                              {
                                 busW = alu.passThroughX();
                                 activateLines(new int[] {10, 17, 2});
                              }
                              if (dst == ZCons.BX)
                              {
                                 busW = alu.passThroughY();
                                 activateLines(new int[] {10, 17, 2});
                              }
                              maReg.setAdr(busW.num);
                              break;

                           // The address has been on busW since decode, so it only needs to be
                           // moved into MAR.
                           case ZCons.REGMEMD:
                              maReg.setAdr(busW.num);
                              activateLines(new int[] {1, 2, 3});
                              break;

                           case ZCons.MEMDREG:
                              maReg.setAdr(busW.num);
                              if (src == ZCons.AX)
                                 activateLines(new int[] {8, 11, 16, 2, 3});
                              if (src == ZCons.BX)
                                 activateLines(new int[] {9, 12, 16, 2, 3});
                              break;
                        }
                        break;

                     // Nothing is computed, because the immediate is already on busW. Only the
                     // path is highlighted.
                     case ZCons.MVI:
                        activateLines(new int[] {1, 15});
                        break;

                     // Adds the X and Y inputs loaded in decode; the sum on busW goes to dst in
                     // the write stage.
                     case ZCons.ADD:
                        busW = alu.calcAdd();
                        activateLines(new int[] {10, 15});
                        break;
                  }
                  state = MEM_ACCESS;
                  stateString1 = "S3";
                  stateString2 = "ALU Op";
                  stateString3 = " ";
                  break;
                  
               // Memory stage. Loads read memory at the MAR address into the MDR and put that
               // value on busW. Stores copy the src register into the MDR and write it to memory
               // at the MAR address.
               case MEM_ACCESS:
                  clearCons();
                  switch(curOP.opCode)
                  {
                     case ZCons.MOV:
                        switch(curOP.addressing)
                        {
                           // A register move does no memory work; the highlight keeps the
                           // ALU-to-register path shown.
                           case ZCons.REGREG:
                              activateLines(new int[] {10, 15});
                              break;

                           case ZCons.REGMEMI:
                              // Read first into the MDR, then onto busW, where the write stage
                              // finds the loaded value.
                              mdReg.setData(dataM.getData(maReg.getAdr()));
                              busW = mdReg.getData();
                              activateLines(new int[] {3, 4});
                              break;

                           // Store form. The value comes from the register picked by src, while
                           // MAR already holds the address taken from dst's register.
                           case ZCons.MEMIREG:
                              if (src == ZCons.AX)
                              {
                                 mdReg.setData(regAX.getData());
                                 dataM.setData(maReg.getAdr(), mdReg.getData());
                                 activateLines(new int[] {3, 4, 8, 11});
                              }                                 
                              if (src == ZCons.BX)
                              {
                                 mdReg.setData(regBX.getData());
                                 dataM.setData(maReg.getAdr(), mdReg.getData());
                                 activateLines(new int[] {3, 4, 9, 12});
                              }                                 
                              break;

                           case ZCons.REGMEMD:
                              // Same read as the indirect load, because MAR already holds the
                              // direct address.
                              mdReg.setData(dataM.getData(maReg.getAdr()));
                              busW = mdReg.getData();
                              activateLines(new int[] {3, 4});
                              break;

                           // Store to the direct address that was placed in MAR in the ALU stage.
                           case ZCons.MEMDREG:
                              if (src == ZCons.AX)
                              {
                                 mdReg.setData(regAX.getData());
                                 dataM.setData(maReg.getAdr(), mdReg.getData());
                                 activateLines(new int[] {8, 11, 16, 2, 3, 4});
                              }
                              if (src == ZCons.BX)
                              {
                                 mdReg.setData(regBX.getData());
                                 dataM.setData(maReg.getAdr(), mdReg.getData());
                                 activateLines(new int[] {9, 12, 16, 2, 3, 4});
                              }
                              break;
                        }
                        break;
                        
                     // Neither form touches memory, so only the path stays highlighted.
                     case ZCons.MVI:
                        activateLines(new int[] {1, 15});
                        break;
                        
                     case ZCons.ADD:
                        activateLines(new int[] {10, 15});
                        break;
                  }
                  state = REG_WRITE;
                  stateString1 = "S4";
                  stateString2 = "Memory Access";
                  stateString3 = " ";
                  break;
                  
               // Write stage: stores busW in the dst register. The store forms have no case here
               // because their result already went to memory.
               case REG_WRITE:
                  clearCons();
                  switch(curOP.opCode)
                  {
                     case ZCons.MOV:
                        switch(curOP.addressing)
                        {
                           case ZCons.REGREG:
                              if (dst == ZCons.AX)
                              {
                                 regAX.setData(busW);
                                 activateLines(new int[] {10, 15, 6});
                              }                                 
                              if (dst == ZCons.BX)
                              {
                                 regBX.setData(busW);
                                 activateLines(new int[] {10, 15, 7});
                              }                                 
                              break;

                           case ZCons.REGMEMI:
                           // Both load forms left the loaded value on busW in the memory stage, so
                           // they share one write.
                           case ZCons.REGMEMD:
                              if (dst == ZCons.AX)
                              {
                                 regAX.setData(busW);
                                 activateLines(new int[] {5, 6});
                              }                                 
                              if (dst == ZCons.BX)
                              {
                                 regBX.setData(busW);
                                 activateLines(new int[] {5, 7});
                              }                                 
                              break;
                        }
                        break;
                        
                     // busW still holds the immediate put there in decode.
                     case ZCons.MVI:
                        if (dst == ZCons.AX)
                        {
                           regAX.setData(busW);
                           activateLines(new int[] {1, 15, 6});
                        }                                 
                        if (dst == ZCons.BX)
                        {
                           regBX.setData(busW);
                           activateLines(new int[] {1, 15, 7});
                        }                                 
                        break;
                        
                     case ZCons.ADD:
                        if (dst == ZCons.AX)
                        {
                           regAX.setData(busW);
                           activateLines(new int[] {10, 15, 6});
                        }                                 
                        if (dst == ZCons.BX)
                        {
                           regBX.setData(busW);
                           activateLines(new int[] {10, 15, 7});
                        }                                 
                        break;
                  }
                  // The next pass fetches again, unless the stop checks below clear running first.
                  state = IFETCH;
                  stateString1 = "S5";
                  stateString2 = "Reg Write";
                  stateString3 = " ";
                  // Detaches busW from the object just written to a register.
                  busW = dummyBus;
                  break;
            }
   
            // Asks Swing to redraw once per stage so the view follows each step.
            this.repaint();
            // Row 15 is treated as the end of the program. A fetch of row 14 sets csIP to 15, so
            // csIP wraps to 0 and running stops with state at DECODE_READ. The next resume
            // finishes row 14's remaining stages and then fetches row 0.
            if(csIP == 15)
            {   
               csIP        = 0;
               running     = false;
            }
            // Checked after the stage has run, so one step runs exactly one stage.
            if(sStep)
               running = false;   
         }
         try
         {   
            // The sleep runs even while stopped, so a stopped loop checks running about ten times
            // a second.
            Thread.sleep(100L);
         } 
         // thread interrupted, stop the engine
         catch (InterruptedException e)
         {
            // Leaving the loop ends run, and with it the thread.
            break;
          }
      }
   }
   
   /**
    * Empties only the highlight list; each connector keeps the HI state set earlier. paint
    * highlights a connector only if its index is in this list.
    */
   private void clearCons()
   {
      conToDraw.clear();
   }

   private void setAllConnectors(int state)
   {
      for(int i=0; i<connectors.length; i++)
      {
         connectors[i].setState(state);
         conToDraw.add(new Integer(i));
      }
   }

   /**
    * Single-connector form of activateLines. An index outside 0 to 17 throws
    * ArrayIndexOutOfBoundsException.
    */
   public void activateLine(int conLine)
   {
      connectors[conLine].setState(ZCons.HI);
      conToDraw.add(new Integer(conLine));
   }

   /**
    * Appends without clearing, so calls within one stage add up; each stage calls clearCons first.
    * A repeated index is simply drawn twice.
    */
   public void activateLines(int[] cons)
   {
      for(int i=0; i<cons.length; i++)
      {
         int conLine = cons[i];
         connectors[conLine].setState(ZCons.HI);
         conToDraw.add(new Integer(conLine));
      }
   }
   
   /**
    * Drawing order sets what is on top: plain wires, then highlighted wires, then components, then
    * text.
    */
   public void paint(Graphics g)
   {
      super.paint(g);

      for(int i=0; i<NR_CONNECT; i++) 
         connectors[i].drawUN(g);

      // Highlighted connectors are drawn over the plain drawing of the same path.
      for(int i : conToDraw)
         connectors[i].draw(g);
      
      // Components are drawn after the wires, so each appears above any wire that crosses it.
      regAX.draw(g);
      regBX.draw(g);
      dataM.draw(g);
      alu.draw(g);
      pc.draw(g);
      iReg.draw(g);
      maReg.draw(g);
      mdReg.draw(g);
      ctrl.draw(g);
      
      // Swing passes a Graphics2D to paint, so this cast holds for normal painting.
      Graphics2D g2 = (Graphics2D)g;

      g2.setFont(new Font("SansSerif", Font.PLAIN, 28));
      g2.setColor(Color.red);
      g2.drawString("Sam 2", 298, 48);

      g2.setFont(new Font("SansSerif", Font.PLAIN, 24));
      g2.setColor(Color.red);
      // The stage number is drawn large, with the two description captions in smaller type below
      // it.
      g2.drawString(stateString1, 144, 90);

      g2.setFont(new Font("SansSerif", Font.PLAIN, 12));
      g2.setColor(Color.red);
      g2.drawString(stateString2, 144, 110);
      g2.setColor(Color.red);
      g2.drawString(stateString3, 144, 125);

      g2.setFont(new Font("SansSerif", Font.PLAIN, 11));

      // Fixed labels, drawn at set positions beside the parts they name.
      g2.setColor(ZCons.TEXT);
      g2.drawString("ALU", 246, 213);
      
      g2.setColor(ZCons.TEXT);
      g2.drawString("Data Memory", 430, 240);

      g2.setColor(ZCons.TEXT);
      g2.drawString("MAR", 350, 213);

      g2.setColor(ZCons.TEXT);
      g2.drawString("AX", 290, 87);

      g2.setColor(ZCons.TEXT);
      g2.drawString("BX", 358, 87);

      g2.setColor(ZCons.TEXT);
      g2.drawString("Code Memory", 21, 255);

      g2.setColor(ZCons.TEXT);
      g2.drawString("IP", 159, 213);
   }

   void printAddressing(Operation curOP)
   {
      switch(curOP.addressing)
      {
         default:
            return;
      }
   }

   public void print(String str)
   {
   }
}
