/*
 * Maps an integer index to one of two Android string resource ids, the vertical or the horizontal
 * polarization label, through two parallel lookup arrays. A caller picks an index, reads the array
 * element, and passes the id to the usual Android resource lookup to get the displayed text. The
 * class has no methods, so any range check on the index is the caller's job. Both arrays are
 * public, non-static and non-final instance fields. Each instance gets its own copies, and a
 * caller may overwrite entries or replace a whole array, which changes what every later reader of
 * that instance sees.
 */
package polarization2;

import norriren.satellite.finder.dishpointer.comptech.R;

/**
 * Tables of polarization labels (string resource ids), looked up by index.
 */
public class PolarizationTable
{
	/**
	 * Holds 38 entries, indices 0 through 37 as the trailing comments mark. Index 37 is the last
	 * valid one, and a larger or negative index throws ArrayIndexOutOfBoundsException. Indices 2
	 * to 4 and 34 to 36 hold the horizontal id; every other index holds the vertical id. For
	 * example, index 3 yields pol_horizontal_h and index 5 yields pol_vertical_v. Indices must
	 * stay aligned with whatever numbering callers use. Inserting an element in the middle shifts
	 * every later index, while appending before the closing brace leaves existing indices
	 * unchanged, since Java accepts the trailing comma.
	 */
	public  int[] polarizationCodes = { R.string.pol_vertical_v,															//0
									R.string.pol_vertical_v,															//1
									R.string.pol_horizontal_h,															//2
									R.string.pol_horizontal_h,															//3
									R.string.pol_horizontal_h,															//4
									R.string.pol_vertical_v,															//5
									R.string.pol_vertical_v,															//6
									R.string.pol_vertical_v,															//7
									R.string.pol_vertical_v,															//8
									R.string.pol_vertical_v,															//9
									R.string.pol_vertical_v,															//10
									R.string.pol_vertical_v,															//11
									R.string.pol_vertical_v,															//12
									R.string.pol_vertical_v,															//13
									R.string.pol_vertical_v,															//14
									R.string.pol_vertical_v,															//15
									R.string.pol_vertical_v,															//16
									R.string.pol_vertical_v,															//17
									R.string.pol_vertical_v,															//18
									R.string.pol_vertical_v,															//19
									R.string.pol_vertical_v,															//20
									R.string.pol_vertical_v,															//21
									R.string.pol_vertical_v,															//22
									R.string.pol_vertical_v,															//23
									R.string.pol_vertical_v,															//24
									R.string.pol_vertical_v,															//25
									R.string.pol_vertical_v,															//26
									R.string.pol_vertical_v,															//27
									R.string.pol_vertical_v,															//28
									R.string.pol_vertical_v,															//29
									R.string.pol_vertical_v,															//30
									R.string.pol_vertical_v,															//31
									R.string.pol_vertical_v,															//32
									R.string.pol_vertical_v,															//33
									R.string.pol_horizontal_h,															//34
									R.string.pol_horizontal_h,															//35
									R.string.pol_horizontal_h,															//36
									R.string.pol_vertical_v,															//37
									};
	/**
	 * Is a second, much longer table read by the same index scheme, holding runs of one label
	 * rather than scattered values. The index comments stop at 103, so positions after that must
	 * be found by counting elements from the start. Through 103 the runs are: 0 to 18 horizontal,
	 * 19 to 25 vertical, 26 to 40 horizontal, 41 to 47 vertical, 48 to 55 horizontal, 56 to 64
	 * vertical, 65 to 95 horizontal, 96 to 98 vertical, and 99 to 103 horizontal. Later runs
	 * continue the same way, and the final four elements are vertical. The same index gives
	 * unrelated results in the two tables. For example, index 0 is vertical in polarizationCodes
	 * but horizontal here.
	 */
	public  int[] polarizationCodesAlt = { R.string.pol_horizontal_h,																	//0
									R.string.pol_horizontal_h,																	//1
									R.string.pol_horizontal_h,																	//2
									R.string.pol_horizontal_h,																	//3
									R.string.pol_horizontal_h,																	//4
									R.string.pol_horizontal_h,																	//5
									R.string.pol_horizontal_h,																	//6
									R.string.pol_horizontal_h,																	//7
									R.string.pol_horizontal_h,																	//8
									R.string.pol_horizontal_h,																	//9
									R.string.pol_horizontal_h,																	//10
									R.string.pol_horizontal_h,																	//11
									R.string.pol_horizontal_h,																	//12
									R.string.pol_horizontal_h,																	//13
									R.string.pol_horizontal_h,																	//14
									R.string.pol_horizontal_h,																	//15
									R.string.pol_horizontal_h,																	//16
									R.string.pol_horizontal_h,																	//17
									R.string.pol_horizontal_h,																	//18
									R.string.pol_vertical_v,																		//19
									R.string.pol_vertical_v,																		//20
									R.string.pol_vertical_v,																		//21
									R.string.pol_vertical_v,																		//22
									R.string.pol_vertical_v,																		//23
									R.string.pol_vertical_v,																		//24
									R.string.pol_vertical_v,																		//25
									R.string.pol_horizontal_h,																	//26
									R.string.pol_horizontal_h,																	//27
									R.string.pol_horizontal_h,																	//28
									R.string.pol_horizontal_h,																	//29
									R.string.pol_horizontal_h,																	//30
									R.string.pol_horizontal_h,																	//31
									R.string.pol_horizontal_h,																	//32
									R.string.pol_horizontal_h,																	//33
									R.string.pol_horizontal_h,																	//34
									R.string.pol_horizontal_h,																	//35
									R.string.pol_horizontal_h,																	//36
									R.string.pol_horizontal_h,																	//37
									R.string.pol_horizontal_h,																	//38
									R.string.pol_horizontal_h,																	//39
									R.string.pol_horizontal_h,																	//40
									R.string.pol_vertical_v,																		//41
									R.string.pol_vertical_v,																		//42
									R.string.pol_vertical_v,																		//43
									R.string.pol_vertical_v,																		//44
									R.string.pol_vertical_v,																		//45
									R.string.pol_vertical_v,																		//46
									R.string.pol_vertical_v,																		//47
									R.string.pol_horizontal_h,																	//48
									R.string.pol_horizontal_h,																	//49
									R.string.pol_horizontal_h,																	//50
									R.string.pol_horizontal_h,																	//51
									R.string.pol_horizontal_h,																	//52
									R.string.pol_horizontal_h,																	//53
									R.string.pol_horizontal_h,																	//54
									R.string.pol_horizontal_h,																	//55
									R.string.pol_vertical_v,																		//56
									R.string.pol_vertical_v,																		//57
									R.string.pol_vertical_v,																		//58
									R.string.pol_vertical_v,																		//59
									R.string.pol_vertical_v,																		//60
									R.string.pol_vertical_v,																		//61
									R.string.pol_vertical_v,																		//62
									R.string.pol_vertical_v,																		//63
									R.string.pol_vertical_v,																		//64
									R.string.pol_horizontal_h,																	//65
									R.string.pol_horizontal_h,																	//66
									R.string.pol_horizontal_h,																	//67
									R.string.pol_horizontal_h,																	//68
									R.string.pol_horizontal_h,																	//69
									R.string.pol_horizontal_h,																	//70
									R.string.pol_horizontal_h,																	//71
									R.string.pol_horizontal_h,																	//72
									R.string.pol_horizontal_h,																	//73
									R.string.pol_horizontal_h,																	//74
									R.string.pol_horizontal_h,																	//75
									R.string.pol_horizontal_h,																	//76
									R.string.pol_horizontal_h,																	//77
									R.string.pol_horizontal_h,																	//78
									R.string.pol_horizontal_h,																	//79
									R.string.pol_horizontal_h,																	//80
									R.string.pol_horizontal_h,																	//81
									R.string.pol_horizontal_h,																	//82
									R.string.pol_horizontal_h,																	//83
									R.string.pol_horizontal_h,																	//84
									R.string.pol_horizontal_h,																	//85
									R.string.pol_horizontal_h,																	//86
									R.string.pol_horizontal_h,																	//87
									R.string.pol_horizontal_h,																	//88
									R.string.pol_horizontal_h,																	//89
									R.string.pol_horizontal_h,																	//90
									R.string.pol_horizontal_h,																	//91
									R.string.pol_horizontal_h,																	//92
									R.string.pol_horizontal_h,																	//93
									R.string.pol_horizontal_h,																	//94
									R.string.pol_horizontal_h,																	//95
									R.string.pol_vertical_v,																		//96
									R.string.pol_vertical_v,																		//97
									R.string.pol_vertical_v,																		//98
									R.string.pol_horizontal_h,																	//99
									R.string.pol_horizontal_h,																	//100
									R.string.pol_horizontal_h,																	//101
									R.string.pol_horizontal_h,																	//102
									R.string.pol_horizontal_h,																	//103
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_horizontal_h,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									R.string.pol_vertical_v,
									};
}
