/*
 * Formats durations given in milliseconds, seconds or minutes as padded clock strings. Inputs of
 * zero or below return fixed zero strings. The unitFormat helpers pad fields with leading zeros.
 * Hours have no upper bound except in secToTime, which caps the result at "99:59:59".
 */
package com.belrerix.photoeditor.utils;

public class TimeUtil {
    /**
     * 将毫秒转化为具体时间
     *
     * @param time
     * @return hh:mm:ss
     */
    public static String formatMillisecond(int time) {
        // For example, 3723000 gives tempsec 3723, tempmin 62, temphour 1 and sec 3, so the result
        // is "01:02:03". Hours are not capped and grow past two digits when needed.
        if (time <= 0) {
            return "00:00:00";
        }

        int tempsec;
        int tempmin;
        int temphour;
        int sec = (time / 1000) % 60;
        tempsec = time / 1000;
        tempmin = tempsec / 60;
        temphour = tempmin / 60;

        return String.format("%02d:%02d:%02d", temphour, tempmin % 60, sec);
    }

    /**
     * 毫秒转化具体时间显示字符串
     */
    public static String formatTimeText(int time) {
        if (time <= 0) {
            return "00:00";
        }

        int tempsec;
        int tempmin;
        int temphour;
        int sec = (time / 1000) % 60;
        tempsec = time / 1000;
        tempmin = tempsec / 60;
        temphour = tempmin / 60;

        // The hour field is left out when it is zero. For example, 125000 gives "02:05".
        if (temphour > 0) {
            return String.format("%02d:%02d:%02d", temphour, tempmin % 60, sec);
        } else {
            return String.format("%02d:%02d", tempmin % 60, sec);
        }
    }

    /**
     * 秒转化00:00:00
     */
    public static String secToTime(int time) {

        // The input here is in seconds. For example, 3725 gives minute 62, so hour is 1, minute
        // becomes 2 and second is 3725 - 3600 - 120 = 5, giving "01:02:05". Any value of 360000
        // seconds or more is clamped.
        if (time <= 0) {
            return "00:00:00";
        } else {
            int minute = time / 60;
            if (minute < 60) {
                int second = time % 60;
                return "00:" + unitFormat(minute) + ":" + unitFormat(second);
            } else {
                int hour = minute / 60;
                if (hour > 99) {

                    return "99:59:59";
                }
                minute = minute % 60;
                int second = time - hour * 3600 - minute * 60;
                return unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }

        }
    }

    /**
     * Pads 0 to 9 to two digits. Negative values and values of 10 or more are returned unchanged.
     */
    public static String unitFormat(int i) {

        String retStr;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    /**
     * 毫秒转时分秒毫秒
     *
     * @param milliseconds
     * @return 00:00:00:000
     */
    public static String millsToString(long milliseconds) {
        String HHMMSSS;
        if (milliseconds <= 0) {

            return "00:00:00:000";
        } else {
            long second = milliseconds / 1000;

            long minute = second / 60;
            long mm = milliseconds % 1000;

            if (second < 60) {

                HHMMSSS = "00:00:" + unitFormat2(second) + ":" + unitFormat3(mm);
            } else if (minute < 60) {
                second = second % 60;
                HHMMSSS = "00:" + unitFormat2(minute) + ":" + unitFormat2(second) + ":" + unitFormat3(mm);
            } else {
                long hour = minute / 60;
                minute = minute % 60;
                second = second - hour * 3600 - minute * 60;
                HHMMSSS = unitFormat2(hour) + ":" + unitFormat2(minute) + ":" + unitFormat2(second) + ":" + unitFormat3(mm);
            }

        }
        return HHMMSSS;
    }

    /**
     * 毫秒转时分秒毫秒
     *
     * @param milliseconds
     * @return 00:00.000
     */
    public static String millsToString2(long milliseconds) {
        String HHMMSSS;
        if (milliseconds <= 0) {
            return "00:00.000";
        } else {
            long second = milliseconds / 1000;

            long minute = second / 60;
            long mm = milliseconds % 1000;

            if (second < 60) {

                HHMMSSS = "00:" + unitFormat2(second) + "." + unitFormat3(mm);
            } else if (minute < 60) {
                second = second % 60;
                HHMMSSS = unitFormat2(minute) + ":" + unitFormat2(second) + "." + unitFormat3(mm);
            } else {
                long hour = minute / 60;
                minute = minute % 60;
                second = second - hour * 3600 - minute * 60;
                HHMMSSS = unitFormat2(hour) + ":" + unitFormat2(minute) + ":" + unitFormat2(second) + "." + unitFormat3(mm);
            }

        }
        return HHMMSSS;
    }

    /**
     * 毫秒转时分秒毫秒
     *
     * @param milliseconds
     * @return srt字幕格式
     */
    public static String millsToSrt(long milliseconds) {
        String HHMMSSS;
        if (milliseconds <= 0) {

            return "00:00:00,000";
        } else {
            long second = milliseconds / 1000;

            long minute = second / 60;
            long mm = milliseconds % 1000;

            if (second < 60) {
                HHMMSSS = "00:00:" + unitFormat2(second) + "," + unitFormat3(mm);
            } else if (minute < 60) {
                second = second % 60;
                HHMMSSS = "00:" + unitFormat2(minute) + ":" + unitFormat2(second) + "," + unitFormat3(mm);
            } else {
                long hour = minute / 60;
                minute = minute % 60;
                second = second - hour * 3600 - minute * 60;
                HHMMSSS = unitFormat2(hour) + ":" + unitFormat2(minute) + ":" + unitFormat2(second) + "," + unitFormat3(mm);
            }

        }
        return HHMMSSS;
    }


    /**
     * Pads 0 to 9 to two digits, so 7 becomes "07". Larger values keep all their digits.
     */
    public static String unitFormat2(long i) {
        String retStr;
        if (i >= 0 && i < 10)
            retStr = "0" + Long.toString(i);
        else
            retStr = "" + Long.toString(i);
        return retStr;
    }

    /**
     * Pads milliseconds to three digits: 5 becomes "005" and 42 becomes "042". Values of 100 or
     * more are unchanged.
     */
    public static String unitFormat3(long i) {

        String retStr;
        if (i >= 0 && i < 10)
            retStr = "00" + Long.toString(i);
        else if (i >= 10 && i < 100) {
            retStr = "0" + Long.toString(i);
        } else
            retStr = "" + Long.toString(i);
        return retStr;
    }

    /**
     * Gives hours to two decimals, so 90 becomes "1.50". String.format uses the default locale, so
     * the decimal separator can differ.
     */
    public static String minuteToHour(int minute) {
        if (minute <= 0) {
            return "0.00";
        }
        double hour = (double) minute / 60;
        return String.format("%.2f", hour);
    }

    /**
     * The cast truncates, so 119 minutes gives 1.
     */
    public static int minToHour(int minute) {
        if (minute <= 0) {
            return 0;
        }
        double hour = (double) minute / 60;
        return (int) hour;
    }
}
