/*
 * Hashes a string with MD5 and returns the digest as lowercase hex.
 */
package com.alpha.gather.business.utils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    public static String getStringMD5(String str) {
        // Stays null, and is returned as null, when the MD5 algorithm is unavailable;
        // str.getBytes() uses the platform default charset.
        String md5Hex = null;
        try {
            //返回实现指定摘要算法的 MessageDigest 对象。
            MessageDigest md = MessageDigest.getInstance("MD5");
            //通过执行诸如填充之类的最终操作完成哈希计算。
            byte[] digest = md.digest(str.getBytes());
            //将字节数组转换成一个无符号的整数
            BigInteger bigInt = new BigInteger(1, digest);
            //格式化为 32 位十六进制字符串。
            md5Hex = String.format("%032x", bigInt);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // The result is always 32 hex characters because the 128-bit value is zero-padded on the
        // left.
        return md5Hex;
    }

}
