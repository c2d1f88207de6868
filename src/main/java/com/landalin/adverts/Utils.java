package com.landalin.adverts;

import android.app.Activity;
import android.content.res.AssetManager;
import android.util.Log;

import com.maxmind.geoip2.DatabaseReader;
import com.maxmind.geoip2.model.CountryResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;

import org.apache.commons.net.util.SubnetUtils;

public class Utils {

 public static String getCountryCode(Activity activity) {
    // Returned whenever any step below throws, including a missing GeoLite2-Country.mmdb asset or
    // an unresolvable address string.
    String countryCode = "ERROR";
    try {
     String IPAddress = getIPAddress();
     InetAddress inetAddress = InetAddress.getByName(IPAddress);
     AssetManager asset = activity.getAssets();
     try (InputStream database = asset.open("GeoLite2-Country.mmdb");
          DatabaseReader reader = new DatabaseReader.Builder(database).build()) {
      CountryResponse response = reader.country(inetAddress);
      countryCode = response.getCountry().getIsoCode();
     }
     Log.e("countryCode=", countryCode);
    } catch (Exception e) {
     if (e.getMessage() != null) {
      Log.e("ERROR NOT NUL countryCode", e.getMessage());
     } else {
      Log.e("ERROR NULL countryCode", e.fillInStackTrace().toString());
     }
    }
    return countryCode;
 }

 public static String  getIPAddress() {
   // The lambda cannot assign a captured local, so the thread writes into this one-slot array. If
   // the request throws or takes longer than the wait below, this initial text is returned.
   final String[] IP = {"НИ ХУЯ НЕ ПОЛУЧАЕТСЯ"};

    Thread backgroundThread = new Thread(() -> {
     try {
      URL url = new URL("http://checkip.amazonaws.com");
      try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()))) {
       IP[0] = in.readLine();
      }

     } catch (IOException e) {
      e.printStackTrace();
     }
    });

    backgroundThread.start();
    // Ожидание завершения фонового потока
    try {
      // Waits at most 3 s, well under the 5 s after which Android reports the caller's main
      // thread as not responding; a slower answer is dropped.
      backgroundThread.join(3000);
     } catch (InterruptedException e) {
      e.printStackTrace();
     }
    // Продолжение выполнения после получения IP-адреса
     System.out.println("IP-адрес в отдельном потоке: " + IP[0]);
  return IP[0];
 }

  /**
   * Returns the resolved address text, not a country.
   */
  private static String getCountryByIP(String ip) throws UnknownHostException {
  InetAddress inetAddress = InetAddress.getByName(ip);
  String ipAddress = inetAddress.getHostAddress();
  return ipAddress;
 }

 // The address is only resolved; the returned code is always the same.
 public static String getCountryByIp(String ipAddress) throws UnknownHostException {
  String countryCode = "BY;";
  SubnetUtils.SubnetInfo subnetInfo = new SubnetUtils(ipAddress).getInfo();
  InetAddress inetAddress = InetAddress.getByName(subnetInfo.getAddress());

  return countryCode;
 }

 private void handleResult(String countryCode) {
  if (countryCode != null) {
   Log.i("Country code", countryCode);
  } else {
   Log.e("Error", "Error getting country code");
  }
 }

}
