/*
 * Collects device and app identifiers for callers, and caches the Android ID, MAC, OAID and IMEI
 * in SPUtil under the DeviceInfo keys. Each identifier getter reads the cache first. It queries
 * the system only when the cached value is empty, then writes the result back. An empty result is
 * therefore retried on the next call, while a non-empty one is returned from then on. SPUtil.init
 * must have run before any of these getters, because each of them reads SPUtil first. Brand,
 * model, OS release and app version are read fresh on every call.
 */
package com.quarivik.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

import com.htsd.oaid.OaidManager

import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Locale

@SuppressLint("MissingPermission")
object DeviceUtil {

    fun getPackageName(context: Context?): String {
        return context?.packageName ?: ""
    }

    fun getAndroidId(context: Context?): String {
        var result = SPUtil.getString(DeviceInfo.INFO_ANDROIDID, "")
        // When the secure setting is null or empty, getUUID is used instead, so with a context the
        // stored value is never empty. Without a context and without a cached value, the result is
        // the empty string and nothing is stored.
        if (result.isEmpty() && null != context) {
            result = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            if(result.isEmpty()){
                result = getUUID()
            }
            SPUtil.putString(DeviceInfo.INFO_ANDROIDID, result)
        }
        return result
    }

    /**
     * Builds a 15-character string of digits: the prefix "35" followed by the last digit of the
     * length of each of thirteen Build fields. For example, a BOARD of length 7 adds 7 and a MODEL
     * of length 12 adds 2. Devices whose field lengths match produce the same value.
     */
    private fun getUUID(): String {
        return "35" + Build.BOARD.length % 10 + Build.BRAND.length % 10 + Build.CPU_ABI.length % 10 + Build.DEVICE.length % 10 + Build.DISPLAY.length % 10 + Build.HOST.length % 10 + Build.ID.length % 10 + Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10 + Build.PRODUCT.length % 10 + Build.TAGS.length % 10 + Build.TYPE.length % 10 + Build.USER.length % 10
    }

    fun getMac(ctx: Context?): String {
        var mac = SPUtil.getString(DeviceInfo.INFO_MAC, "")
        if (mac.isEmpty()) {
            mac = getWifiMac(ctx) ?: ""
            // If the Wi-Fi lookup gives nothing or returns the fixed address compared here, the
            // interface lookup in getIpMac is used instead.
            if (mac.isEmpty() || mac == "02:00:00:00:00:00") {
                mac = getIpMac() ?: ""
            }
            // The value is stored even when empty, and an empty cache makes the next call try
            // again.
            SPUtil.putString(DeviceInfo.INFO_MAC, mac)
        }
        return mac
    }

    /**
     * 获取wifi模块的mac地址
     */
    private fun getWifiMac(ctx: Context?): String? {
        // Gets the Wi-Fi service through the application context; a null context or a null service
        // gives null.
        val wifi = ctx?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        val wifiInfo = wifi?.connectionInfo
        return wifiInfo?.macAddress
    }

    /**
     * 获取以太网mac地址
     */
    private fun getIpMac(): String? {
        return try {
            // A null address from getLocalInetAddress, no matching interface, or a null
            // hardwareAddress throws inside this try, and the catch turns it into a null result.
            val nif = NetworkInterface.getByInetAddress(getLocalInetAddress())
            val sb = StringBuffer()
            val macBytes = nif.hardwareAddress
            for (index in macBytes.indices) {
                if (index != 0) {
                    sb.append(':')
                }
                // Masking with 0xFF maps the signed byte to 0..255, and single hex digits are
                // zero-padded. Bytes 0x0A and 0xFF therefore become "0A:FF" after uppercasing.
                var s = Integer.toHexString(macBytes[index].toInt() and 0xFF)
                if (s.length == 1) {
                    s = "0$s"
                }
                sb.append(s)
            }
            sb.toString().toUpperCase(Locale.getDefault())
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns the first non-loopback address whose text has no colon, which rules out IPv6
     * addresses. Interfaces are scanned in enumeration order. Returns null if no address qualifies
     * or if enumeration throws.
     */
    private fun getLocalInetAddress(): InetAddress? {
        var ip: InetAddress? = null
        try {
            //列举
            val en_netInterface = NetworkInterface.getNetworkInterfaces()
            while (en_netInterface.hasMoreElements()) {
                //是否还有元素
                val ni = en_netInterface.nextElement() //得到下一个元素
                val en_ip = ni.inetAddresses          //得到该网卡的所有ip
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement()
                    if (!ip.isLoopbackAddress //是否回路地址
                            && ip.hostAddress.indexOf(":") == -1) {
                        break
                    } else {
                        // Resetting to null stops a rejected last address of one interface from
                        // ending the outer loop.
                        ip = null
                    }
                }
                if (ip != null) {
                    break
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        return ip
    }

    fun getOaid(ctx: Context?):String{
        var oaid = SPUtil.getString(DeviceInfo.INFO_OAID, "")
        if(oaid.isEmpty() && ctx != null){
            try {
                // The cached value is only updated inside this callback. If the callback runs
                // after getOaid returns, this call returns the empty string and later calls read
                // the stored value. The first argument is a file name built from the package name.
                OaidManager.getInstance().getOaid(ctx.packageName + ".cert.pem",ctx,{ result ->
                    if(!result.oaid.isNullOrEmpty()){
                       oaid = result.oaid
                    }

                    if(!result.errorMsg.isNullOrEmpty()){
                        Logger.d(result.errorMsg)
                    }
                    Logger.d(oaid)
                    // An empty result is stored as well, which lets the next call request the
                    // value again.
                    SPUtil.putString(DeviceInfo.INFO_OAID, oaid)
                })
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
        return oaid
    }

    fun getIMEI(context: Context?):String{
        var imei = SPUtil.getString(DeviceInfo.INFO_IMEI, "")
        if(imei.isEmpty() && context != null){
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            try {
                // Android O and later use the imei property, and older releases use deviceId. Any
                // exception here is only logged, which leaves imei empty so the reflective
                // fallback runs.
                imei = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tm.imei ?: ""
                } else {
                    tm.deviceId
                }
            } catch (e: Exception) {
                Logger.d(e.message.toString())
            }

            if (imei.isEmpty()) {
                imei = getIMEIReflex(context) ?: ""
            }
            SPUtil.putString(DeviceInfo.INFO_IMEI, imei)
        }
        return imei
    }

    /**
     * Calls getImei by reflection. Any failure, including a null result failing the String cast,
     * gives the empty string.
     */
    private fun getIMEIReflex(context: Context): String {

        var imei = ""
        try {
            val tmCls = Class.forName("android.telephony.TelephonyManager")
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE)
            val method = tmCls.getMethod("getImei")
            imei = method.invoke(tm) as String
        } catch (e: Exception) {
        }

        return imei
    }

    /**
     * 获取设备Brand
     */
    fun getDeviceBrand(): String {
        return Build.BRAND
    }
    /**
     * 获取设备型号 如MI2SC
     */
    fun getDeviceModel(): String {
        return Build.MODEL
    }

    /**
     * 获取系统版本号
     */
    fun getSystemVersion(): String {
        return Build.VERSION.RELEASE
    }



    /**
     * 获取应用版本名称。
     */
    fun getVersionName(context: Context): String {
        // Returns the empty string when the package manager cannot find this app's own package.
        try {
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return ""
    }

    /**
    　　　* 获取版本号
    　　　* @return 当前应用的版本号
    　　　*/
    fun getVersionCode(context: Context): Int {
        // Returns 0 when the package manager cannot find this app's own package.
        try {
            return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return 0
    }

    /**
     * Key names under which the getters above cache their values in SPUtil.
     */
    object DeviceInfo {

        const val INFO_ANDROIDID = "androidid"
        const val INFO_MAC = "mac"
        const val INFO_OAID = "oaid"
        const val INFO_IMEI = "imei"
    }
}
