/*
 * Converts raw bytes to lowercase hex text and back, and splits an int into four bytes with the
 * lowest byte first.
 */
package com.lorverex.util;

public class ByteUtil {
	public static String bytesToHexString(byte[] src){
        StringBuilder sb = new StringBuilder();
        if (src == null || src.length <= 0) {
            return null;
        }
        for (byte aSrc : src) {
            // Masking with 0xFF reads the byte as 0–255, so -1 gives "ff" rather than "ffffffff";
            // values below 16, such as 0x0a, get a leading 0.
            String hex = Integer.toHexString(aSrc & 0xFF);
            if (hex.length() < 2) {
                sb.append(0);
            }
            sb.append(hex);
        }
        return sb.toString();
    }
	 private static byte[] hexStr2Bytes(String hex) {
	        int len = (hex.length() / 2);
	        byte[] bs = new byte[len];
	        for (int i = 0; i < len; i++) {
	            bs[i] = Byte.decode("0x"+hex.substring(i * 2, i * 2 + 1) + hex.substring(i * 2 + 1, i * 2 + 2));
	        }
	        return bs;
	    }
	 public static byte[] int2Bytes(int number) {
		    byte[] result = new byte[4];
		    // Index 0 holds the low byte, so 258 gives {2, 1, 0, 0}.
		    result[3] =(byte)((number >>> 24) & 0xFF);
		    result[2] =(byte)((number >>> 16) & 0xFF);
		    result[1] =(byte)((number >>> 8) & 0xFF);
		    result[0] =(byte)((number) & 0xFF);
		    return result;
		}
}
