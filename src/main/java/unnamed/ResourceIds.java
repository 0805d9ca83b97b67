/*
 * Holds only static data: int constants whose values run from 0 to 66, and int arrays of ids, many
 * of which share ids at different positions. Nothing here links a particular constant to a
 * particular array. A constant works as a zero-based position only in an array with more entries
 * than its value, so the code that reads both must pair them correctly. There are no methods,
 * instance fields or call-order rules. Because constants and arrays are read independently,
 * editing either side alone can change what a lookup returns.
 */
package unnamed;

// Styleable attribute indices and the attribute-id arrays they index into.
public final class ResourceIds {
	/**
	 * These int fields are compile-time constants, so the Java compiler copies each value into any
	 * class that reads it, and a changed number reaches that class only after it is recompiled.
	 * Read as a zero-based position, 12 selects the 13th entry: in the 29-entry IDS_a it yields
	 * 2130968974, while in the 6-entry IDS_e it throws ArrayIndexOutOfBoundsException.
	 */
	public static final int ID_A0 = 12;
	/**
	 * 41 is the last valid position of the 42-entry IDS_L0, where it yields 2130969701; any array
	 * with 41 or fewer entries cannot take it.
	 */
	public static final int ID_A1 = 41;
	public static final int ID_A2 = 16;
	public static final int ID_A3 = 10;
	public static final int ID_A4 = 2;
	public static final int ID_A5 = 33;
	public static final int ID_A6 = 3;
	/**
	 * Shares the value 12 with ID_A0, but the two are separate constants, so editing one leaves
	 * the other unchanged.
	 */
	public static final int ID_A7 = 12;
	/**
	 * 66 is the largest value among these constants. As a position it needs an array of at least
	 * 67 entries: IDS_n7 has exactly 67, so 66 reaches its last id, 2130969595, while the 35-entry
	 * IDS_U4 would throw.
	 */
	public static final int ID_A8 = 66;
	public static final int ID_B0 = 13;
	public static final int ID_B3 = 11;
	public static final int ID_B5 = 34;
	public static final int ID_B6 = 4;
	public static final int ID_B7 = 13;
	public static final int ID_C0 = 14;
	/**
	 * Zero picks the first entry and fits any array with at least one entry, including the
	 * single-entry arrays below; the empty IDS_d rejects it.
	 */
	public static final int ID_C1 =  0;
	public static final int ID_C2 =  0;
	public static final int ID_C3 = 12;
	public static final int ID_C6 =  5;
	public static final int ID_C7 = 14;
	public static final int ID_C8 =  0;
	public static final int ID_D0 = 15;
	public static final int ID_D1 =  1;
	public static final int ID_D3 = 13;
	public static final int ID_D4 =  0;
	public static final int ID_D6 =  6;
	public static final int ID_D7 = 15;
	public static final int ID_D8 =  1;
	/**
	 * The single-letter constants from ID_E to ID_P rise by one, 0 through 11, and ID_R then
	 * starts again at 1, so letter order does not give a value order across the whole class.
	 */
	public static final int ID_E = 0;
	public static final int ID_E0 = 16;
	public static final int ID_E1 =  2;
	public static final int ID_E2 =  0;
	public static final int ID_E3 = 14;
	public static final int ID_E4 =  1;
	public static final int ID_E6 =  7;
	public static final int ID_E7 = 16;
	public static final int ID_E8 =  2;
	public static final int ID_F = 1;
	public static final int ID_F0 = 17;
	public static final int ID_F1 =  3;
	public static final int ID_F2 =  1;
	public static final int ID_F3 = 15;
	public static final int ID_F4 =  2;
	public static final int ID_F6 =  8;
	public static final int ID_F7 = 17;
	public static final int ID_G = 2;
	public static final int ID_G0 = 18;
	public static final int ID_G1 =  4;
	public static final int ID_G3 = 16;
	public static final int ID_G4 =  3;
	public static final int ID_G6 =  9;
	public static final int ID_G7 = 18;
	public static final int ID_H = 3;
	public static final int ID_H0 = 19;
	public static final int ID_H1 =  5;
	/**
	 * Values inside a suffix group need not be consecutive: ID_G3 is 16 and this one is 19, so the
	 * value of one constant cannot be derived by adding one to its neighbour.
	 */
	public static final int ID_H3 = 19;
	public static final int ID_H4 =  4;
	public static final int ID_H6 = 10;
	public static final int ID_H7 = 19;
	public static final int ID_I = 4;
	public static final int ID_I0 = 20;
	public static final int ID_I1 =  6;
	public static final int ID_I3 = 20;
	public static final int ID_I5 =  0;
	public static final int ID_I6 = 11;
	public static final int ID_I7 = 20;
	public static final int ID_J = 5;
	public static final int ID_J2 =  0;
	public static final int ID_J6 = 12;
	public static final int ID_J7 = 21;
	public static final int ID_K = 6;
	public static final int ID_K1 =  0;
	public static final int ID_K2 =  1;
	public static final int ID_K3 =  0;
	public static final int ID_K6 = 13;
	public static final int ID_K7 = 22;
	public static final int ID_L = 7;
	public static final int ID_L1 =  1;
	public static final int ID_L2 =  2;
	public static final int ID_L3 =  1;
	public static final int ID_L6 = 14;
	public static final int ID_L7 = 23;
	public static final int ID_M = 8;
	/**
	 * The suffix-0 run climbs to 20 at ID_I0 and restarts here at 0; it restarts again at ID_a0
	 * and at ID_o0.
	 */
	public static final int ID_M0 =  0;
	public static final int ID_M1 =  2;
	public static final int ID_M3 =  2;
	public static final int ID_M6 = 15;
	public static final int ID_M7 = 24;
	public static final int ID_N = 9;
	public static final int ID_N0 =  1;
	public static final int ID_N5 =  0;
	public static final int ID_N6 = 16;
	public static final int ID_N7 = 25;
	public static final int ID_O = 10;
	public static final int ID_O0 =  2;
	public static final int ID_O1 =  0;
	public static final int ID_O3 =  1;
	public static final int ID_O6 = 17;
	public static final int ID_O7 = 26;
	public static final int ID_P = 11;
	public static final int ID_P0 =  3;
	public static final int ID_P1 =  1;
	public static final int ID_P3 =  2;
	public static final int ID_P5 =  0;
	public static final int ID_P6 = 18;
	public static final int ID_P7 = 27;
	public static final int ID_Q0 =  4;
	public static final int ID_Q3 =  3;
	public static final int ID_Q6 = 19;
	public static final int ID_Q7 = 28;
	/**
	 * This run from ID_R to ID_Y counts 1 through 8, so none of its members selects position 0,
	 * unlike the ID_E run just above it.
	 */
	public static final int ID_R = 1;
	public static final int ID_R0 =  5;
	public static final int ID_R1 =  0;
	public static final int ID_R3 =  4;
	public static final int ID_R6 = 20;
	public static final int ID_R7 = 29;
	public static final int ID_S = 2;
	public static final int ID_S0 =  6;
	public static final int ID_S1 =  1;
	public static final int ID_S2 =  3;
	public static final int ID_S3 =  6;
	public static final int ID_S5 =  0;
	public static final int ID_S6 = 21;
	public static final int ID_S7 = 30;
	public static final int ID_T = 3;
	public static final int ID_T0 =  7;
	public static final int ID_T1 =  2;
	public static final int ID_T2 =  4;
	public static final int ID_T3 =  7;
	public static final int ID_T5 =  1;
	public static final int ID_T6 = 22;
	public static final int ID_T7 = 31;
	public static final int ID_U = 4;
	public static final int ID_U0 =  8;
	public static final int ID_U2 =  5;
	public static final int ID_U3 =  8;
	public static final int ID_U5 =  2;
	public static final int ID_U6 = 23;
	public static final int ID_U7 = 32;
	public static final int ID_V = 5;
	public static final int ID_V0 =  9;
	public static final int ID_V3 =  9;
	public static final int ID_V4 =  0;
	public static final int ID_V5 =  3;
	public static final int ID_V6 = 24;
	public static final int ID_V7 = 33;
	public static final int ID_W = 6;
	public static final int ID_W0 = 10;
	public static final int ID_W4 =  1;
	public static final int ID_W5 =  4;
	public static final int ID_W6 = 25;
	public static final int ID_W7 = 34;
	public static final int ID_X = 7;
	public static final int ID_X0 = 11;
	public static final int ID_X3 =  0;
	public static final int ID_X4 =  2;
	public static final int ID_X5 =  5;
	public static final int ID_X7 = 35;
	public static final int ID_Y = 8;
	public static final int ID_Y0 = 12;
	public static final int ID_Y3 =  1;
	public static final int ID_Y4 =  3;
	public static final int ID_Y5 =  6;
	/**
	 * The suffix-6 run climbs to 25 at ID_W6 and restarts here at 0, while ID_a6 then continues
	 * from 8.
	 */
	public static final int ID_Y6 =  0;
	public static final int ID_Y7 = 36;
	public static final int ID_Z0 = 13;
	public static final int ID_Z3 =  2;
	public static final int ID_Z4 =  4;
	public static final int ID_Z5 =  7;
	public static final int ID_Z6 =  1;
	public static final int ID_Z7 = 37;
	/**
	 * Java names are case-sensitive, so ID_a0 (0) and ID_A0 (12) are unrelated constants even
	 * though they read alike.
	 */
	public static final int ID_a0 =  0;
	public static final int ID_a1 = 14;
	public static final int ID_a4 =  3;
	public static final int ID_a5 =  5;
	public static final int ID_a6 =  8;
	public static final int ID_a7 =  2;
	public static final int ID_a8 = 38;
	public static final int ID_b0 =  1;
	public static final int ID_b1 = 15;
	public static final int ID_b4 =  4;
	public static final int ID_b5 =  6;
	public static final int ID_b6 =  9;
	public static final int ID_b7 =  3;
	public static final int ID_b8 = 39;
	public static final int ID_c0 =  2;
	public static final int ID_c1 = 16;
	public static final int ID_c4 =  5;
	public static final int ID_c5 =  7;
	public static final int ID_c7 =  4;
	public static final int ID_c8 = 40;
	public static final int ID_d0 =  3;
	public static final int ID_d1 = 17;
	public static final int ID_d4 =  6;
	public static final int ID_d5 =  8;
	public static final int ID_d7 =  5;
	public static final int ID_d8 = 41;
	public static final int ID_e0 =  4;
	public static final int ID_e1 = 18;
	public static final int ID_e4 =  7;
	public static final int ID_e5 =  9;
	public static final int ID_e7 =  6;
	public static final int ID_e8 = 42;
	public static final int ID_f0 =  5;
	public static final int ID_f1 = 19;
	public static final int ID_f4 =  8;
	public static final int ID_f5 = 10;
	public static final int ID_f7 =  7;
	public static final int ID_f8 = 43;
	public static final int ID_g0 =  6;
	public static final int ID_g1 = 20;
	public static final int ID_g3 =  0;
	public static final int ID_g4 =  9;
	public static final int ID_g5 = 11;
	public static final int ID_g6 =  0;
	public static final int ID_g7 =  8;
	public static final int ID_g8 = 44;
	public static final int ID_h0 =  7;
	public static final int ID_h1 = 21;
	public static final int ID_h3 =  1;
	public static final int ID_h5 = 12;
	public static final int ID_h6 =  1;
	public static final int ID_h7 =  9;
	public static final int ID_h8 = 45;
	public static final int ID_i0 =  8;
	public static final int ID_i1 = 22;
	public static final int ID_i3 =  2;
	public static final int ID_i5 = 13;
	public static final int ID_i6 =  2;
	public static final int ID_i7 = 10;
	public static final int ID_i8 = 46;
	public static final int ID_j0 =  9;
	public static final int ID_j1 = 23;
	public static final int ID_j2 =  0;
	public static final int ID_j3 =  3;
	public static final int ID_j4 =  0;
	public static final int ID_j5 = 14;
	public static final int ID_j6 =  3;
	/**
	 * ID_i7 is 10 and ID_k7 is 14, so this run steps by two around here, and ID_m7 later restarts
	 * it at 0.
	 */
	public static final int ID_j7 = 12;
	public static final int ID_j8 = 47;
	public static final int ID_k0 = 10;
	public static final int ID_k1 = 24;
	public static final int ID_k2 =  1;
	public static final int ID_k4 =  1;
	public static final int ID_k5 = 15;
	public static final int ID_k6 =  4;
	public static final int ID_k7 = 14;
	public static final int ID_k8 = 48;
	/**
	 * Begins a run from ID_l to ID_s with values 0 to 7; ID_v, ID_w and ID_x then form a further
	 * run of 0 to 2.
	 */
	public static final int ID_l = 0;
	public static final int ID_l0 = 11;
	public static final int ID_l1 = 25;
	public static final int ID_l4 =  2;
	public static final int ID_l5 = 16;
	public static final int ID_l6 =  5;
	public static final int ID_l8 = 49;
	public static final int ID_m = 1;
	public static final int ID_m1 = 26;
	public static final int ID_m2 =  0;
	public static final int ID_m3 =  0;
	public static final int ID_m5 = 17;
	public static final int ID_m6 =  6;
	public static final int ID_m7 =  0;
	public static final int ID_m8 = 50;
	public static final int ID_n = 2;
	public static final int ID_n1 = 27;
	public static final int ID_n2 =  1;
	public static final int ID_n3 =  1;
	public static final int ID_n5 = 18;
	public static final int ID_n6 =  7;
	public static final int ID_n8 = 51;
	public static final int ID_o = 3;
	public static final int ID_o0 =  0;
	public static final int ID_o1 = 28;
	public static final int ID_o2 =  2;
	public static final int ID_o3 =  2;
	public static final int ID_o4 =  0;
	public static final int ID_o5 = 19;
	public static final int ID_o7 =  0;
	public static final int ID_o8 = 52;
	public static final int ID_p = 4;
	public static final int ID_p0 =  1;
	public static final int ID_p1 = 29;
	public static final int ID_p2 =  3;
	public static final int ID_p4 =  1;
	public static final int ID_p5 = 20;
	public static final int ID_p7 =  1;
	public static final int ID_p8 = 53;
	public static final int ID_q = 5;
	public static final int ID_q0 =  2;
	public static final int ID_q1 = 30;
	public static final int ID_q2 =  4;
	public static final int ID_q3 =  0;
	public static final int ID_q5 = 21;
	public static final int ID_q7 =  2;
	public static final int ID_q8 = 54;
	public static final int ID_r = 6;
	public static final int ID_r0 =  3;
	public static final int ID_r1 = 31;
	public static final int ID_r2 =  5;
	public static final int ID_r3 =  1;
	public static final int ID_r4 =  0;
	public static final int ID_r5 = 22;
	public static final int ID_r7 =  3;
	public static final int ID_r8 = 55;
	public static final int ID_s = 7;
	public static final int ID_s0 =  4;
	public static final int ID_s1 = 32;
	public static final int ID_s2 =  6;
	public static final int ID_s3 =  2;
	public static final int ID_s4 =  1;
	public static final int ID_s5 = 23;
	public static final int ID_s7 =  4;
	public static final int ID_s8 = 56;
	public static final int ID_t0 =  5;
	public static final int ID_t1 = 33;
	public static final int ID_t2 =  7;
	public static final int ID_t3 =  3;
	public static final int ID_t5 = 24;
	public static final int ID_t7 =  5;
	/**
	 * ID_s8 is 56, so this run skips 57 and 58. In the 67-entry IDS_n7 those two positions hold
	 * 2130969518 and 2130969521.
	 */
	public static final int ID_t8 = 59;
	public static final int ID_u0 =  6;
	public static final int ID_u1 = 34;
	public static final int ID_u2 =  8;
	public static final int ID_u3 =  4;
	public static final int ID_u4 =  0;
	public static final int ID_u5 = 25;
	public static final int ID_u7 =  6;
	public static final int ID_u8 = 60;
	public static final int ID_v = 0;
	public static final int ID_v0 =  7;
	public static final int ID_v1 = 35;
	public static final int ID_v2 =  9;
	public static final int ID_v3 =  5;
	public static final int ID_v4 =  1;
	public static final int ID_v5 = 26;
	public static final int ID_v7 =  7;
	public static final int ID_v8 = 61;
	public static final int ID_w = 1;
	public static final int ID_w0 =  8;
	public static final int ID_w1 = 36;
	public static final int ID_w2 = 10;
	public static final int ID_w3 =  6;
	public static final int ID_w4 =  2;
	public static final int ID_w5 = 27;
	public static final int ID_w7 =  8;
	public static final int ID_w8 = 62;
	public static final int ID_x = 2;
	public static final int ID_x0 =  9;
	public static final int ID_x1 = 37;
	public static final int ID_x2 = 11;
	public static final int ID_x3 =  7;
	/**
	 * The suffix-5 values jump from 27 at ID_w5 to 30 here, another place where neighbouring
	 * constants differ by more than one.
	 */
	public static final int ID_x5 = 30;
	public static final int ID_x6 =  0;
	public static final int ID_x7 =  9;
	public static final int ID_x8 = 63;
	public static final int ID_y0 = 10;
	public static final int ID_y1 = 39;
	public static final int ID_y2 = 12;
	public static final int ID_y3 =  8;
	public static final int ID_y4 =  0;
	public static final int ID_y5 = 31;
	public static final int ID_y6 =  1;
	public static final int ID_y7 = 10;
	public static final int ID_y8 = 64;
	public static final int ID_z0 = 11;
	public static final int ID_z1 = 40;
	public static final int ID_z2 = 15;
	public static final int ID_z3 =  9;
	public static final int ID_z4 =  1;
	public static final int ID_z5 = 32;
	public static final int ID_z6 =  2;
	public static final int ID_z7 = 11;
	public static final int ID_z8 = 65;
	/**
	 * Each array is static final, which fixes the reference but not the elements. Unlike the int
	 * constants, arrays are fetched at run time rather than copied into callers. IDS_a holds 29
	 * ids in ascending order, so its positions run 0 to 28. Inserting an id shifts every later id
	 * up by one and changes what any position past the insertion point returns.
	 */
	public static final int[] IDS_a = new int[] {
		2130968652, 2130968659, 2130968660, 2130968860, 2130968861, 2130968862, 2130968863, 2130968864, 2130968865, 2130968911, 2130968940, 2130968941, 2130968974, 2130969088, 2130969095, 2130969101, 2130969102, 2130969106, 2130969126, 2130969149, 2130969273, 2130969378, 2130969437, 2130969469, 2130969470, 2130969588, 2130969592, 2130969726, 2130969739
	};
	/**
	 * A one-entry array, so 0 is its only valid position. Its id 16842931 also opens IDS_c3,
	 * IDS_d2 and IDS_U4, each time at position 0.
	 */
	public static final int[] IDS_b = new int[] {
		16842931
	};
	/**
	 * Its single id 16843071 is also the first of IDS_K0, but sits further along in IDS_Y1, IDS_Z1
	 * and IDS_b2, so a position found in this array does not transfer to those.
	 */
	public static final int[] IDS_c = new int[] {
		16843071
	};
	/**
	 * An empty array: its length is 0, a loop over it runs no times, and indexing it with any
	 * value, even 0, throws ArrayIndexOutOfBoundsException.
	 */
	public static final int[] IDS_d = new int[0];
	/**
	 * Five of these six ids also occur in IDS_a, but at other positions. For example, 2130969088
	 * is at position 3 here and at position 13 in IDS_a. Only 2130968797 is absent from IDS_a.
	 */
	public static final int[] IDS_e = new int[] {
		2130968652, 2130968659, 2130968797, 2130969088, 2130969592, 2130969739
	};
	public static final int[] IDS_f = new int[] {
		2130969002, 2130969132
	};
	/**
	 * Eight ids, with one eight-digit id followed by seven ten-digit ones; ascending order is what
	 * places the shorter id first.
	 */
	public static final int[] IDS_g = new int[] {
		16842994, 2130968713, 2130968714, 2130969262, 2130969263, 2130969373, 2130969533, 2130969538
	};
	/**
	 * Holds the same six ids in the same order as IDS_q6, but the two are separate array objects.
	 * Comparing them with == gives false while java.util.Arrays.equals gives true, and a change to
	 * one array's elements does not show in the other.
	 */
	public static final int[] IDS_h = new int[] {
		16843036, 16843156, 16843157, 16843158, 16843532, 16843533
	};
	/**
	 * 16843161 is at position 1 here, at position 0 in IDS_j, and is the single entry of IDS_r6.
	 */
	public static final int[] IDS_i = new int[] {
		16842960, 16843161
	};
	public static final int[] IDS_j = new int[] {
		16843161, 16843849, 16843850, 16843851
	};
	/**
	 * 2130968974 sits at position 3 here, at 12 in IDS_a, at 1 in IDS_Z and at 0 in IDS_g2. The
	 * same id recurs in several further arrays, each time at a position of its own.
	 */
	public static final int[] IDS_k = new int[] {
		16842964, 16843919, 16844096, 2130968974, 2130969003, 2130969252, 2130969253, 2130969578
	};
	/**
	 * The ids need not be consecutive: 2130969574 is missing between 2130969573 and 2130969575,
	 * yet the four ids still fill positions 0 to 3 with no gap.
	 */
	public static final int[] IDS_t = new int[] {
		2130969572, 2130969573, 2130969575, 2130969576
	};
	public static final int[] IDS_u = new int[] {
		2130969248, 2130969249, 2130969250
	};
	public static final int[] IDS_y = new int[] {
		16843033, 2130969562, 2130969724, 2130969725
	};
	public static final int[] IDS_z = new int[] {
		16843074, 2130969720, 2130969721, 2130969722
	};
	/**
	 * All seven ids here have eight digits. Its first id, 16842804, is also the first of IDS_B,
	 * IDS_L0, IDS_B8, IDS_G8 and IDS_x4.
	 */
	public static final int[] IDS_A = new int[] {
		16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
	};
	/**
	 * 22 ids, positions 0 to 21. The four ids that close IDS_X6 (2130969065, 2130969074,
	 * 2130969641, 2130969696) also end this array, but here 2130969176 and 2130969255 sit between
	 * the second and third of them.
	 */
	public static final int[] IDS_B = new int[] {
		16842804, 2130968646, 2130968647, 2130968648, 2130968649, 2130968650, 2130968953, 2130968954, 2130968955, 2130968956, 2130968958, 2130968959, 2130968960, 2130968961, 2130968978, 2130969034, 2130969065, 2130969074, 2130969176, 2130969255, 2130969641, 2130969696
	};
	/**
	 * Well over a hundred ids, long enough for every constant value in this class, up to 66. It
	 * skips 2130968592 between 2130968591 and 2130968593; that id does appear in IDS_J4.
	 */
	public static final int[] IDS_C = new int[] {
		16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968622, 2130968623, 2130968624, 2130968625, 2130968645, 2130968688, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968716, 2130968717, 2130968744, 2130968754, 2130968810, 2130968811, 2130968812, 2130968814, 2130968815, 2130968816, 2130968817, 2130968834, 2130968836, 2130968847, 2130968875, 2130968931, 2130968936, 2130968937, 2130968943, 2130968948, 2130968965, 2130968966, 2130968970, 2130968971, 2130968973, 2130969101, 2130969120, 2130969258, 2130969259, 2130969260, 2130969261, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969407, 2130969408, 2130969409, 2130969436, 2130969438, 2130969477, 2130969479, 2130969480, 2130969481, 2130969506, 2130969511, 2130969513, 2130969514, 2130969549, 2130969550, 2130969604, 2130969664, 2130969666, 2130969667, 2130969668, 2130969670, 2130969671, 2130969672, 2130969673, 2130969684, 2130969685, 2130969741, 2130969742, 2130969744, 2130969745, 2130969780, 2130969795, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800, 2130969801, 2130969802, 2130969803, 2130969804
	};
	public static final int[] IDS_D = new int[] {
		2130968653, 2130968663, 2130968664, 2130968666, 2130968667, 2130968668, 2130969103, 2130969104, 2130969321, 2130969386, 2130969778, 2130969779
	};
	public static final int[] IDS_Q = new int[] {
		16843065, 2130969093, 2130969127, 2130969334, 2130969525, 2130969527, 2130969753, 2130969756, 2130969758
	};
	public static final int[] IDS_Z = new int[] {
		2130968661, 2130968974, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969096, 2130969377, 2130969400, 2130969402, 2130969403
	};
	public static final int[] IDS_m0 = new int[] {
		16843072, 2130969143
	};
	public static final int[] IDS_n0 = new int[] {
		16843039, 16843040, 16843840, 2130968661, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968681, 2130968682, 2130968683, 2130969081, 2130969278, 2130969279, 2130969280, 2130969400, 2130969402, 2130969403, 2130969406, 2130969518, 2130969521
	};
	public static final int[] IDS_J0 = new int[] {
		2130968629
	};
	public static final int[] IDS_K0 = new int[] {
		16843071, 16843072, 2130968720, 2130968721, 2130968722, 2130968724, 2130968725, 2130968726, 2130968866, 2130968867, 2130968869, 2130968870, 2130968872
	};
	/**
	 * 42 ids, positions 0 to 41. The pair 2130969518 and 2130969521, which is the whole content of
	 * IDS_q4, sits at positions 37 and 38 here.
	 */
	public static final int[] IDS_L0 = new int[] {
		16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968747, 2130968748, 2130968752, 2130968753, 2130968755, 2130968756, 2130968757, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968770, 2130968771, 2130968772, 2130968774, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968990, 2130969094, 2130969107, 2130969112, 2130969493, 2130969518, 2130969521, 2130969529, 2130969686, 2130969701
	};
	/**
	 * Shares 2130969515 and 2130969541 with IDS_J3, at positions 4 and 6 here and at positions 1
	 * and 2 there.
	 */
	public static final int[] IDS_B1 = new int[] {
		2130968746, 2130968766, 2130968767, 2130968768, 2130969515, 2130969539, 2130969541
	};
	public static final int[] IDS_J1 = new int[] {
		2130969128, 2130969130, 2130969131
	};
	public static final int[] IDS_N1 = new int[] {
		2130968786, 2130968789
	};
	public static final int[] IDS_Q1 = new int[] {
		2130968787, 2130969309, 2130969516
	};
	public static final int[] IDS_U1 = new int[] {
		2130968801, 2130968802, 2130968803, 2130968873, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969019, 2130969076, 2130969324, 2130969501, 2130969503, 2130969579, 2130969726, 2130969728, 2130969729, 2130969736, 2130969740
	};
	public static final int[] IDS_V1 = new int[] {
		2130969186, 2130969187
	};
	public static final int[] IDS_W1 = new int[] {
		16843173, 16843551, 16844359, 2130968630, 2130969172
	};
	public static final int[] IDS_X1 = new int[] {
		16843015, 2130968711, 2130968718, 2130968719
	};
	/**
	 * IDS_Y1, IDS_Z1, IDS_b2 and IDS_a3 share a long ascending run of ids from 2130969188 to
	 * 2130969243, but each has different ids before the run and leaves out different members, so
	 * one id lands at different positions. IDS_b2 lacks 2130969206 and 2130969229, and IDS_a3
	 * lacks 2130969222. 2130969234, 2130969244 and 2130969245 are absent from all four and appear
	 * in IDS_d2.
	 */
	public static final int[] IDS_Y1 = new int[] {
		16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968634, 2130968635, 2130968670, 2130968671, 2130968672, 2130968739, 2130968855, 2130968856, 2130968952, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969084, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969246, 2130969251, 2130969367, 2130969368, 2130969415, 2130969423, 2130969429, 2130969471, 2130969472, 2130969473, 2130969761, 2130969763, 2130969765, 2130969785
	};
	/**
	 * Unlike the other three long arrays, this one includes 2130969180 and 2130969247. It ends at
	 * 2130969251 without the later ids that IDS_Y1 carries.
	 */
	public static final int[] IDS_Z1 = new int[] {
		16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968670, 2130968671, 2130968672, 2130968739, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968852, 2130968855, 2130968856, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969084, 2130969180, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969246, 2130969247, 2130969251
	};
	public static final int[] IDS_a2 = new int[] {
		2130968858, 2130969428
	};
	/**
	 * Adds 16843189 and 16843190 after 16843072, which IDS_Y1 lacks, so 16843551 is at position 13
	 * in IDS_Y1 but 15 here. Further additions (2130968851, 2130968929) and omissions change that
	 * offset again along the run.
	 */
	public static final int[] IDS_b2 = new int[] {
		16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968634, 2130968635, 2130968670, 2130968671, 2130968672, 2130968739, 2130968851, 2130968855, 2130968856, 2130968929, 2130968952, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969084, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969230, 2130969231, 2130969232, 2130969233, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969246, 2130969251, 2130969367, 2130969368, 2130969415, 2130969423, 2130969429, 2130969473, 2130969763, 2130969765
	};
	public static final int[] IDS_c2 = new int[] {
		2130969171, 2130969577
	};
	public static final int[] IDS_d2 = new int[] {
		16842931, 2130969183, 2130969184, 2130969185, 2130969234, 2130969244, 2130969245
	};
	public static final int[] IDS_e2 = new int[] {
		2130968643, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968912, 2130968913, 2130968914, 2130969330
	};
	public static final int[] IDS_f2 = new int[] {
		2130968641, 2130968642, 2130968669, 2130968809, 2130968957, 2130969080, 2130969548, 2130969708
	};
	public static final int[] IDS_g2 = new int[] {
		2130968974
	};
	public static final int[] IDS_h2 = new int[] {
		2130968800, 2130968974, 2130969013, 2130969094, 2130969529, 2130969534
	};
	public static final int[] IDS_i2 = new int[] {
		2130968673, 2130968674
	};
	public static final int[] IDS_l2 = new int[] {
		16842766, 2130968661, 2130968662, 2130968687, 2130968974, 2130968990, 2130969025, 2130969026, 2130969094, 2130969105, 2130969323, 2130969467, 2130969493, 2130969518, 2130969521, 2130969529, 2130969774
	};
	/**
	 * Its single id also opens IDS_i2, so position 0 selects 2130968673 in both arrays.
	 */
	public static final int[] IDS_B2 = new int[] {
		2130968673
	};
	public static final int[] IDS_D2 = new int[] {
		2130969160, 2130969256
	};
	public static final int[] IDS_G2 = new int[] {
		2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072
	};
	public static final int[] IDS_H2 = new int[] {
		16844082, 16844083, 16844095, 16844143, 16844144, 2130969064, 2130969073, 2130969074, 2130969075, 2130969770
	};
	public static final int[] IDS_I2 = new int[] {
		16843017, 16843264, 2130969077
	};
	public static final int[] IDS_M2 = new int[] {
		16842755, 16842960, 16842961
	};
	/**
	 * Equals IDS_M2 without its middle id, so 16842961 is at position 2 in IDS_M2 and at position
	 * 1 here.
	 */
	public static final int[] IDS_N2 = new int[] {
		16842755, 16842961
	};
	public static final int[] IDS_O2 = new int[] {
		16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
	};
	public static final int[] IDS_P2 = new int[] {
		16843173, 16844052
	};
	public static final int[] IDS_Q2 = new int[] {
		2130968632, 2130968684, 2130968705, 2130968874, 2130968902, 2130969121, 2130969122, 2130969123, 2130969124, 2130969398, 2130969495, 2130969496, 2130969498, 2130969787
	};
	public static final int[] IDS_R2 = new int[] {
		2130969278, 2130969279, 2130969280, 2130969400, 2130969402, 2130969403, 2130969406
	};
	/**
	 * Holds all of the first sixteen ids of IDS_W2 and IDS_Y2 plus 16843552, 16843553 and
	 * 2130969761, so shared ids sit up to three positions later here. For example, 2130969763 is
	 * at position 17 here and at 14 in IDS_W2.
	 */
	public static final int[] IDS_V2 = new int[] {
		16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968904, 2130969079, 2130969367, 2130969369, 2130969761, 2130969763, 2130969765
	};
	/**
	 * This array and IDS_Y2 both have 21 ids and agree on positions 0 to 15, but their tails are
	 * offset by one: position 16 holds 2130969789 here and 2130969788 in IDS_Y2, and 2130969793
	 * appears only here.
	 */
	public static final int[] IDS_W2 = new int[] {
		16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968904, 2130969079, 2130969367, 2130969369, 2130969763, 2130969765, 2130969789, 2130969790, 2130969791, 2130969792, 2130969793
	};
	public static final int[] IDS_X2 = new int[] {
		2130968904, 2130968952, 2130969079, 2130969169, 2130969369, 2130969415, 2130969417, 2130969418, 2130969419, 2130969420, 2130969542, 2130969763
	};
	/**
	 * Because 2130969788 appears only here, reading position 20 gives 2130969792 from this array
	 * but 2130969793 from IDS_W2.
	 */
	public static final int[] IDS_Y2 = new int[] {
		16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968904, 2130969079, 2130969367, 2130969369, 2130969763, 2130969765, 2130969788, 2130969789, 2130969790, 2130969791, 2130969792
	};
	public static final int[] IDS_Z2 = new int[] {
		2130969079, 2130969369, 2130969370, 2130969371, 2130969388, 2130969390, 2130969391, 2130969767, 2130969768, 2130969769, 2130969782, 2130969783, 2130969784
	};
	/**
	 * Lacks 16842960, 16842972 and other eight-digit ids that IDS_Y1 carries, so its shared run
	 * begins at an earlier position. It ends with four ids, 2130969322 to 2130969337, found in
	 * none of the other three long arrays.
	 */
	public static final int[] IDS_a3 = new int[] {
		16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968670, 2130968671, 2130968672, 2130968739, 2130968855, 2130968856, 2130969084, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969246, 2130969251, 2130969322, 2130969326, 2130969333, 2130969337
	};
	public static final int[] IDS_b3 = new int[] {
		16842927, 16842948, 16843046, 16843047, 16843048, 2130968941, 2130968946, 2130969327, 2130969528
	};
	public static final int[] IDS_c3 = new int[] {
		16842931, 16842996, 16842997, 16843137
	};
	/**
	 * Together with IDS_J1 it covers ids between 2130969125 and 2130969131: 2130969125 and
	 * 2130969129 are here, and 2130969128, 2130969130 and 2130969131 are in IDS_J1.
	 */
	public static final int[] IDS_d3 = new int[] {
		2130969125, 2130969129
	};
	public static final int[] IDS_e3 = new int[] {
		16843436, 16843437
	};
	public static final int[] IDS_f3 = new int[] {
		2130968654, 2130968655, 2130968656, 2130968657
	};
	public static final int[] IDS_k3 = new int[] {
		2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286
	};
	public static final int[] IDS_l3 = new int[] {
		16843296, 2130969535, 2130969536
	};
	public static final int[] IDS_p3 = new int[] {
		16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968661, 2130968662, 2130968890, 2130968974, 2130969106, 2130969108, 2130969109, 2130969110, 2130969113, 2130969114, 2130969493, 2130969518, 2130969521, 2130969580, 2130969581
	};
	public static final int[] IDS_J3 = new int[] {
		2130968745, 2130969515, 2130969541
	};
	public static final int[] IDS_N3 = new int[] {
		16843277, 2130968917, 2130968918, 2130968919, 2130968920, 2130969384, 2130969478, 2130969809, 2130969810, 2130969811
	};
	public static final int[] IDS_W3 = new int[] {
		16843191, 16843192, 16843193, 16843194, 2130969141, 2130969153, 2130969154, 2130969161, 2130969162, 2130969166
	};
	public static final int[] IDS_h4 = new int[] {
		16843237, 2130968723, 2130968747, 2130968749, 2130968750, 2130968751, 2130968752, 2130969493, 2130969518, 2130969521, 2130969574, 2130969580, 2130969581
	};
	public static final int[] IDS_i4 = new int[] {
		2130968718, 2130968738, 2130969775
	};
	public static final int[] IDS_m4 = new int[] {
		2130968942, 2130968944, 2130968945, 2130968947, 2130969177
	};
	/**
	 * IDS_i4 without its middle id: 2130969775 is at position 2 there, at 1 here, and at 0 in the
	 * one-entry IDS_u6.
	 */
	public static final int[] IDS_n4 = new int[] {
		2130968718, 2130969775
	};
	/**
	 * These two ids also appear as an adjacent pair in IDS_n0, IDS_L0, IDS_l2, IDS_p3, IDS_h4,
	 * IDS_U4, IDS_c6 and IDS_n7, each time at its own position. IDS_R4 holds only the first of the
	 * pair.
	 */
	public static final int[] IDS_q4 = new int[] {
		2130969518, 2130969521
	};
	/**
	 * Same length and same last two ids as IDS_x4, with only position 0 differing, so reads of
	 * positions 1 and 2 return the same ids from either array.
	 */
	public static final int[] IDS_t4 = new int[] {
		16843958, 16844159, 2130969255
	};
	public static final int[] IDS_x4 = new int[] {
		16842804, 16844159, 2130969255
	};
	public static final int[] IDS_B4 = new int[] {
		2130968788, 2130969170
	};
	public static final int[] IDS_C4 = new int[] {
		2130969274, 2130969276, 2130969377, 2130969589, 2130969727
	};
	public static final int[] IDS_I4 = new int[] {
		16842766, 16842960, 16843156, 16843230, 16843231, 16843232
	};
	public static final int[] IDS_J4 = new int[] {
		16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968631, 2130968859, 2130969113, 2130969114, 2130969387, 2130969526, 2130969747
	};
	public static final int[] IDS_K4 = new int[] {
		16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969466, 2130969582
	};
	public static final int[] IDS_L4 = new int[] {
		2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343
	};
	public static final int[] IDS_M4 = new int[] {
		2130968634, 2130968635, 2130968952, 2130969366, 2130969368, 2130969415, 2130969471, 2130969472, 2130969473, 2130969763
	};
	public static final int[] IDS_N4 = new int[] {
		2130969389, 2130969392
	};
	public static final int[] IDS_O4 = new int[] {
		2130968638, 2130968903, 2130969180, 2130969344, 2130969367, 2130969530
	};
	public static final int[] IDS_P4 = new int[] {
		2130968921, 2130969181
	};
	public static final int[] IDS_Q4 = new int[] {
		2130969638, 2130969639, 2130969640
	};
	public static final int[] IDS_R4 = new int[] {
		16843093, 16843097, 16843173, 2130969277, 2130969518
	};
	public static final int[] IDS_S4 = new int[] {
		2130968661, 2130968974, 2130969139, 2130969140, 2130969145, 2130969146, 2130969150, 2130969151, 2130969152, 2130969164, 2130969165, 2130969166, 2130969175, 2130969328
	};
	public static final int[] IDS_T4 = new int[] {
		2130969087, 2130969148, 2130969329, 2130969400, 2130969406
	};
	/**
	 * 35 ids, positions 0 to 34, so a value above 34, such as 41 or 66, does not fit this array.
	 */
	public static final int[] IDS_U4 = new int[] {
		16842931, 16842964, 16842973, 16843039, 2130968690, 2130968944, 2130968945, 2130968963, 2130968974, 2130969087, 2130969140, 2130969142, 2130969144, 2130969145, 2130969146, 2130969147, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969163, 2130969166, 2130969167, 2130969328, 2130969518, 2130969521, 2130969583, 2130969584, 2130969585, 2130969586, 2130969748
	};
	public static final int[] IDS_C5 = new int[] {
		2130968785, 2130969636
	};
	public static final int[] IDS_D5 = new int[] {
		2130968644, 2130968949, 2130968950, 2130968951, 2130969254, 2130969318, 2130969325, 2130969372, 2130969382, 2130969394, 2130969494, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969749, 2130969750, 2130969751
	};
	public static final int[] IDS_E5 = new int[] {
		16843126, 16843465, 2130969397
	};
	public static final int[] IDS_F5 = new int[] {
		2130969571
	};
	public static final int[] IDS_G5 = new int[] {
		16842972, 16843551, 2130969222, 2130969367, 2130969785
	};
	public static final int[] IDS_H5 = new int[] {
		2130969309
	};
	public static final int[] IDS_J5 = new int[] {
		2130969335, 2130969777
	};
	public static final int[] IDS_K5 = new int[] {
		2130969399, 2130969405
	};
	public static final int[] IDS_L5 = new int[] {
		16842948, 16842987, 16842993, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969182, 2130969492, 2130969547, 2130969563
	};
	public static final int[] IDS_M5 = new int[] {
		2130969134
	};
	public static final int[] IDS_O5 = new int[] {
		2130968680
	};
	/**
	 * 17 ids, positions 0 to 16, so 16 is the highest value that can be used with this array.
	 */
	public static final int[] IDS_Q5 = new int[] {
		16842970, 16843039, 16843296, 16843364, 2130968790, 2130968850, 2130968923, 2130969082, 2130969115, 2130969179, 2130969474, 2130969475, 2130969504, 2130969505, 2130969587, 2130969596, 2130969786
	};
	public static final int[] IDS_R5 = new int[] {
		2130968885, 2130968886, 2130968887, 2130968888, 2130968889, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895
	};
	/**
	 * Contains every id from 2130968866 to 2130968872, whereas IDS_K0 skips 2130968868 and
	 * 2130968871. As a result, 2130968869 is at position 3 here but at 10 in IDS_K0.
	 */
	public static final int[] IDS_c6 = new int[] {
		2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130969518, 2130969521, 2130969580, 2130969581
	};
	public static final int[] IDS_d6 = new int[] {
		16842766, 16842788, 16843078, 16843486, 16843487, 2130969085, 2130969086, 2130969173, 2130969174, 2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969717, 2130969718, 2130969719, 2130969723, 2130969753, 2130969754, 2130969755, 2130969757
	};
	public static final int[] IDS_e6 = new int[] {
		2130969544, 2130969545, 2130969546
	};
	public static final int[] IDS_f6 = new int[] {
		16843039, 2130968613, 2130968636, 2130968658, 2130968661, 2130968662, 2130968974, 2130969319
	};
	public static final int[] IDS_o6 = new int[] {
		16842930, 16843126, 16843131, 16843362, 2130969437
	};
	public static final int[] IDS_p6 = new int[] {
		16842960, 2130968857
	};
	/**
	 * Six ids, so valid positions are 0 to 5. Editing these values without also editing IDS_h
	 * makes the two otherwise identical arrays diverge.
	 */
	public static final int[] IDS_q6 = new int[] {
		16843036, 16843156, 16843157, 16843158, 16843532, 16843533
	};
	public static final int[] IDS_r6 = new int[] {
		16843161
	};
	public static final int[] IDS_s6 = new int[] {
		2130968924
	};
	public static final int[] IDS_t6 = new int[] {
		16843044, 16843045, 16843074, 2130969532, 2130969556, 2130969600, 2130969601, 2130969605, 2130969714, 2130969715, 2130969716, 2130969752, 2130969759, 2130969760
	};
	public static final int[] IDS_u6 = new int[] {
		2130969775
	};
	public static final int[] IDS_v6 = new int[] {
		16842754, 16842994, 16843087
	};
	/**
	 * 26 ids: a run from 2130969608 to 2130969629, then 2130969631, 2130969633, 2130969634 and
	 * 2130969635. For positions 0 to 21 the id equals 2130969608 plus the position, but because
	 * 2130969630 and 2130969632 are absent, 2130969631 sits at 22 and 2130969633 at 23.
	 */
	public static final int[] IDS_w6 = new int[] {
		2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969631, 2130969633, 2130969634, 2130969635
	};
	/**
	 * 16 ids: twelve eight-digit ones followed by the four ten-digit ids that also close IDS_B.
	 */
	public static final int[] IDS_X6 = new int[] {
		16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969065, 2130969074, 2130969641, 2130969696
	};
	public static final int[] IDS_l7 = new int[] {
		2130969691
	};
	/**
	 * Its first id, 16842766, also opens IDS_l2, IDS_I4 and IDS_d6, but sits at position 1 in
	 * IDS_J4.
	 */
	public static final int[] IDS_n7 = new int[] {
		16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968896, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969004, 2130969089, 2130969090, 2130969091, 2130969092, 2130969097, 2130969098, 2130969099, 2130969100, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969425, 2130969426, 2130969427, 2130969463, 2130969464, 2130969465, 2130969518, 2130969521, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969593, 2130969594, 2130969595
	};
	public static final int[] IDS_B8 = new int[] {
		16842804, 2130968988, 2130968989
	};
	/**
	 * 30 ids, positions 0 to 29. It shares the run 2130968860 to 2130968865 with IDS_a, at
	 * positions 5 to 10 here and 3 to 8 there.
	 */
	public static final int[] IDS_F8 = new int[] {
		16842927, 16843072, 2130968712, 2130968798, 2130968799, 2130968860, 2130968861, 2130968862, 2130968863, 2130968864, 2130968865, 2130969273, 2130969275, 2130969320, 2130969328, 2130969375, 2130969376, 2130969437, 2130969588, 2130969590, 2130969591, 2130969726, 2130969730, 2130969731, 2130969732, 2130969733, 2130969734, 2130969735, 2130969737, 2130969738
	};
	public static final int[] IDS_G8 = new int[] {
		16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968661
	};
	public static final int[] IDS_H8 = new int[] {
		16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969761
	};
	public static final int[] IDS_I8 = new int[] {
		16842960, 2130968651, 2130968853, 2130968854, 2130968968, 2130969181, 2130969364, 2130969415, 2130969564, 2130969762, 2130969764
	};
	public static final int[] IDS_J8 = new int[] {
		2130968857, 2130969487, 2130969488, 2130969489, 2130969490
	};
	public static final int[] IDS_K8 = new int[] {
		16842752, 16842970, 2130969401, 2130969404, 2130969706
	};
	public static final int[] IDS_L8 = new int[] {
		16842964, 2130968661, 2130968662
	};
	public static final int[] IDS_M8 = new int[] {
		16842948
	};
	/**
	 * Its first id, 16842960, also opens IDS_i, IDS_p6 and IDS_I8, but is at position 1 in IDS_M2
	 * and IDS_Y1.
	 */
	public static final int[] IDS_N8 = new int[] {
		16842960, 16842994, 16842995
	};
}
