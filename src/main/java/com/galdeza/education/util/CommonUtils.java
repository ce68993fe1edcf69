/*
 * Static helpers used across the app: phone, email and digit checks, dp/sp to pixel conversion,
 * network checks, error toasts, redirect resolution, and formatting of durations, relative times,
 * prices and counts. Network state is cached in networkAvailable, which updateNetworkState writes
 * both when isNetworkAvailable gets a context and when NetworkStateReceiver receives a broadcast.
 * Error text flows through the showErrorMessage overloads, each filling in one more default, down
 * to ToastUtils2.makeToast, which also suppresses repeats. downloadApk hands the file to the
 * system DownloadManager and saves the download id in PreferenceHelper.
 */
package com.galdeza.education.util;

import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;

import com.galdeza.education.AppConstants;
import com.galdeza.education.R;
import com.galdeza.education.model.ErrorMessage;
import com.squareup.okhttp.OkHttpClient;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    /**
     * Screen density read by dip2px on first use. 0 means not read yet, and after the first read
     * the value is never refreshed.
     */
    private static float density = 0;
    /**
     * Last known network state, returned as it stands when isNetworkAvailable gets a null context.
     */
    private static boolean networkAvailable = false;
    /**
     * A NetworkStateReceiver held statically; on each broadcast it receives, it refreshes
     * networkAvailable.
     */
    private static BroadcastReceiver networkReceiver = new NetworkStateReceiver();

    /**
     * Scans at most 100 running tasks and returns true if any task's top or base activity belongs
     * to the app's package, so a task left in the background can also count.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo taskRunInfo : tasks) {
            if (taskRunInfo.topActivity.getPackageName().equals("com.galdeza.education") || taskRunInfo.baseActivity.getPackageName().equals("com.galdeza.education")) {
                return true;

            }
        }
        return false;


    }

    //判断手机号码
    public static boolean isMobileNumber(String number) {
        try {
            // Matches exactly 11 digits. The prefix is 13x, 145 or 147, 15x other than 154, 170 or
            // 176-178, or 18x, followed by eight more digits. "13812345678" matches and
            // "15412345678" does not. A null number throws inside the try and yields false.
            String regex = "^((13[0-9])|(14[5,7])|(15[^4,\\D])|(17[0,6-8])|(18[0-9]))\\d{8}$";
            Pattern pt = Pattern.compile(regex);
            Matcher mt = pt.matcher(number);
            return mt.matches();
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isEmail(String email) {
        // There is no try/catch here, so a null email throws instead of returning false.
        // "a.b@c-d.com" matches.
        String regex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(email);

        return m.matches();
    }

    public static boolean isDigitsOnly(String str) {
        // The * allows zero digits, so an empty string returns true while "12a" returns false.
        Pattern pattern = Pattern.compile("^[0-9]*$");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    public static int dip2px(Context context, float dpValue) {
        if (density == 0) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            density = dm.density;
        }
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // Unlike dip2px, the scaled density is read on every call, so a changed font scale takes
        // effect at once.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    static void updateNetworkState(Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Package-private so NetworkStateReceiver can call it. Having no active network counts as
        // unavailable.
        networkAvailable = connectivityManager.getActiveNetworkInfo() != null && connectivityManager
                .getActiveNetworkInfo().isAvailable();

    }

    public static boolean isNetworkAvailable(Context context) {
        // A null context cannot query the system, so the cached flag is returned without
        // refreshing.
        if (context == null) {
            return networkAvailable;
        } else {
            updateNetworkState(context);
        }
        // A false result is checked a second time before it is reported.
        if (!networkAvailable) {
            updateNetworkState(context);
        }
        return networkAvailable;
    }

    public static void showToast(final Context context, final int resId) {
        // The context is used before any null check, so this overload needs a non-null context.
        showToast(context, context.getString(resId));
    }

    public static void showToast(final Context context, final String desc) {
        if (context != null) {
            ToastUtils2.makeToast(context, desc);
        }
    }

    /**
     * Runs the request synchronously on the calling thread, so it must not be called from the main
     * thread. The url must already carry a query string, since the parameters are appended with
     * '&'. encrypt1 is EncryptUtils.encrypt of the timestamp followed by a fixed salt string, and
     * encrypt2 is sent empty. On success it returns the URL of the last request OkHttp made after
     * following redirects; otherwise it returns the original url, and network errors propagate as
     * IOException.
     */
    public static String resolveRedirectUrl(String url, int sid, int retry) throws IOException {
        OkHttpClient client = new OkHttpClient();
        Long timestamp = System.currentTimeMillis();
        String encrypt1 = EncryptUtils.encrypt(timestamp + "SALT_PLACEHOLDER");
        String requestUrl = String.format("%s&plat=a&uuid=%s&sid=%s&retry=%s&clientType=app&timestamp=%s&encrypt1=%s&encrypt2=",
                url, AppConstants.uuid, sid, retry, timestamp, encrypt1);
        Request request = new Request.Builder()
                .url(requestUrl)
                .build();
        Response response = client.newCall(request).execute();
        if (response.isSuccessful()) {
            return response.request().urlString();
        }
        return url;
    }

    public static boolean isEmpty(final Collection<?> values) {
        return values == null || values.size() == 0;
    }


    public static String showErrorMessage(Context context, ErrorMessage errorMessage) {
        if (context == null) {
            return "";
        }
        // A null errorMessage passes "" as the text, and the last overload then replaces it with a
        // default.
        return showErrorMessage(context, errorMessage, errorMessage != null ? errorMessage.getErrorMessage() : "");
    }

    public static String showErrorMessage(Context context, ErrorMessage errorMessage, String errorMsg) {
        if (context == null) {
            return "";
        }
        // Supplies the generic load-failure string as the default message.
        return showErrorMessage(context, errorMessage, errorMsg, context.getString(R.string.toast_msg_load_fail));
    }

    public static String showErrorMessage(Context context, ErrorMessage errorMessage, String errorMsg, String defMsg) {
        if (context == null) {
            return "";
        }
        String toastMsg = errorMsg;
        // Without an ErrorMessage, errorMsg is ignored: the default is shown when the network is
        // up, otherwise the no-network string. With an ErrorMessage, errorMsg is used as given,
        // and if DateUtils.isEmpty reports it empty, no toast is shown.
        if (errorMessage == null) {
            toastMsg = isNetworkAvailable(context) ? defMsg : context.getString(R.string.toast_msg_no_network);
        }
        if (!DateUtils.isEmpty(toastMsg)) {
            ToastUtils2.makeToast(context, toastMsg);
        }
        // Returns the chosen text, or "" for a null context, whether or not a toast appeared.
        return toastMsg;
    }

    public static boolean isWeChatInstalled(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID_PLACEHOLDER");
        // Requires both an installed WeChat and a supported API level of at least the SDK's
        // Build.MIN_SDK_INT.
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= Build.MIN_SDK_INT;
    }

    /**
     * @param duration Duration in seconds
     * @return Duration, such as 05:23, 59:59, 1:39:20.
     */
    public static String formatDuration(long duration) {
        // The duration is cast to int. 323 gives 5 minutes and 23 seconds, so "05:23"; 3725 gives
        // 1 hour, 2 minutes and 5 seconds, so "1:02:05". Minutes are taken modulo 60 because hours
        // are shown separately.
        int secondsInt = (int) duration;
        int seconds = secondsInt % 60;
        int minutes = secondsInt / 60 % 60;
        int hours = secondsInt / 3600;
        return hours > 0 ? String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    public static int clamp(int x, int a, int b) {
        // Returns a when x is below a and b when x is above b, so clamp(15, 0, 10) is 10.
        return (x < a) ? a : ((x > b) ? b : x);
    }

    /**
     * 刚刚 30秒内
     * 几秒前 30-60秒
     * 几分钟前 1-60分钟
     * 几小时前 1-24小时
     * 昨天 24-48小时
     * 前天、3天前 ... 7天前
     * 更早 日期
     */
    public static String formatRelativeTime(Date date) {
        String relative = "";
        // Seconds elapsed since date. A future date gives a negative delta and so "刚刚". Delta
        // 50000 falls in the hour range and gives 50000 / 3600 = 13, so "13小时前"; delta 90 gives
        // "1分钟前". A null date throws.
        long delta = (new Date().getTime() - date.getTime()) / 1000;
        if (delta < 30) {
            relative = "刚刚";
        } else if (delta >= 30 && delta < 60) {
            relative = delta + "秒前";
        } else if (delta >= 60 && delta < 60 * 60) {
            relative = (delta / 60) + "分钟前";
        } else if (delta >= 60 * 60 && delta < 60 * 60 * 24) {
            relative = (delta / 60 / 60) + "小时前";
        } else if (delta >= 60 * 60 * 24 && delta < 60 * 60 * 24 * 2) {
            relative = "昨天";
        } else if (delta >= 60 * 60 * 24 * 2 && delta < 230400) {
            relative = "前天";
        } else if (delta >= 230400 && delta < 60 * 60 * 24 * 3) {
            relative = "3天前";
        } else if (delta >= 60 * 60 * 24 * 3 && delta < 60 * 60 * 24 * 4) {
            relative = "4天前";
        } else if (delta >= 60 * 60 * 24 * 4 && delta < 60 * 60 * 24 * 5) {
            relative = "5天前";
        } else if (delta >= 60 * 60 * 24 * 5 && delta < 518000) {
            relative = "6天前";
        } else if (delta >= 518000 && delta < 604400) {
            relative = "7天前";
        } else if (delta >= 604400) {
            try {
                relative = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(date);
            } catch (Exception e) {
                Log.e("Date", "error ", e);
            }
        }
        return relative;
    }

    public static void downloadApk(Context context, String apkUrl) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        // Both mobile and Wi-Fi may be used, and the file goes into the public Downloads directory
        // under a fixed subpath.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setDestinationInExternalPublicDir(android.os.Environment.DIRECTORY_DOWNLOADS, "com.galdeza.education/apk/education.apk");
        request.setTitle("互动教育");
        // The id returned by enqueue is stored under "update_apk_download_id" so that this
        // download can be identified later.
        long downloadId = downloadManager.enqueue(request);
        PreferenceHelper.getInstance(context).putLong("update_apk_download_id", downloadId);
    }

    /**
     * @param price 单位为分
     * @return /100 单位为元
     */
    public static String formatPrice(int price) {
        // The input is in fen. 1250 has a remainder and gives "12.5", while 1200 uses integer
        // division and gives "12" rather than "12.0".
        if (price % 100 > 0) {
            return  String.valueOf(price / 100f);
        } else {
            return  String.valueOf(price / 100);
        }
    }

    public static String formatCount(int count) {
        // Above each threshold the count is shown with one decimal in units of 亿 or 万: 123456
        // gives "12.3万", 150000000 gives "1.5亿", and 99999 rounds up to "10.0万".
        if (count >= 100000000) {
            return new DecimalFormat("0.0").format(count / 100000000f) + "亿";
        } else if (count >= 10000) {
            return new DecimalFormat("0.0").format(count / 10000f) + "万";
        } else {
            return String.valueOf(count);
        }
    }

}
