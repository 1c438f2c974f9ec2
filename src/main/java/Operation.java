/**
  * Operation allows the CPU to instruct the computer to do an action with our data.
  */
public class Operation
{
	int opCode;                          // operation to perform
	public int rs, rd;                   // registers to contain the source and destination info, respectively
	public int dType, sType;             // destination and source build
	/**
	 * Each listed source and destination build pair maps to one scheme. Any other pair, such as 1
	 * and 1, leaves addressing at 0.
	 */
	int addressing;                      // addressing scheme

	/**
	 * Operation constructor
	 * @param op - opCode
	 * @param rd - destination reg
	 * @param dT - destination build
	 * @param rs - source reg
	 * @param sT - source build
	 */
	public Operation(int op, int rd, int dT, int rs, int sT)
	{
		opCode = op;
		this.rd = rd;
		this.rs = rs;
		dType = dT;
		sType = sT;

		if(sType == 2 && dType == 2)    addressing = 1;
		if(sType == 2 && dType == 4)    addressing = 3;
		if(sType == 4 && dType == 2)    addressing = 2;
		if(sType == 1 && dType == 2)    addressing = 4;
		if(sType == 2 && dType == 1)    addressing = 5;
		if(sType == 3 && dType == 2)    addressing = 6;
	}
}
