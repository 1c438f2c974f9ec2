/**
  * Operation allows the CPU to instruct the computer to do an action with our data.
  */
public class Operation
{
	int opCode;                          // operation to perform
	public int rs, rd;                   // registers to contain the source and destination info, respectively
	public int dType, sType;             // destination and source type
	/**
	 * Each listed source and destination type pair maps to one scheme. Any other pair, such as MEM
	 * and MEM, leaves addressing at 0.
	 */
	int addressing;                      // addressing scheme

	/**
	 * Operation constructor
	 * @param op - opCode
	 * @param rd - destination reg
	 * @param dT - destination type
	 * @param rs - source reg
	 * @param sT - source type
	 */
	public Operation(int op, int rd, int dT, int rs, int sT)
	{
		opCode = op;
		this.rd = rd;
		this.rs = rs;
		dType = dT;
		sType = sT;

		if(sType == ZCons.REG && dType == ZCons.REG)    addressing = ZCons.REGREG;
		if(sType == ZCons.REG && dType == ZCons.IND)    addressing = ZCons.MEMIREG;
		if(sType == ZCons.IND && dType == ZCons.REG)    addressing = ZCons.REGMEMI;
		if(sType == ZCons.MEM && dType == ZCons.REG)    addressing = ZCons.REGMEMD;
		if(sType == ZCons.REG && dType == ZCons.MEM)    addressing = ZCons.MEMDREG;
		if(sType == ZCons.IMM && dType == ZCons.REG)    addressing = ZCons.REGIMM;
	}
}
