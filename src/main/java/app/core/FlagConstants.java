/*
 * Groups integer constants, each named after its value, for code that implements or imports this
 * interface.
 */
package app.core;

public interface FlagConstants {
  int FLAG_22 = 22;
  /**
   * These eight are successive powers of two written as n mebibytes, e.g. 4 * 1024 * 1024 =
   * 4194304.
   */
  int FLAG_4194304 = 4 * 1024 * 1024;
  int FLAG_8388608 = 8 * 1024 * 1024;
  int FLAG_16777216 = 16 * 1024 * 1024;
  int FLAG_33554432 = 32 * 1024 * 1024;
  int FLAG_67108864 = 64 * 1024 * 1024;
  int FLAG_134217728 = 128 * 1024 * 1024;
  int FLAG_268435456 = 256 * 1024 * 1024;
  int FLAG_536870912 = 512 * 1024 * 1024;
  int FLAG_151912637 = 151912637;
  int FLAG_NEG1 = -1;
  int FLAG_NEG2 = -2;
  int FLAG_0 = 0;
  int FLAG_1 = 1;
  int FLAG_2 = 2;
  int FLAG_4 = 4;
  int FLAG_3 = 3;
  int FLAG_8 = 8;
  int FLAG_16 = 16;
  int FLAG_32 = 32;
  int FLAG_7 = 7;
  int FLAG_128 = 128;
  int FLAG_256 = 256;
  int FLAG_512 = 512;
  int FLAG_1024 = 1024;
  int FLAG_2048 = 2048;
  int FLAG_4096 = 4096;
  int FLAG_14 = 14;
  int FLAG_16384 = 16384;
  /**
   * This has the same value as FLAG_16, written in hexadecimal.
   */
  int FLAG_16B = 0x00000010;
  int FLAG_65536 = 65536;
  int FLAG_131072 = 131072;
  int FLAG_262144 = 262144;
  int FLAG_524288 = 524288;
  int FLAG_1048576 = 1048576;
}
