/*
 * Formats and parses money amounts, dates, durations, relative times and map distances as display
 * strings. The numeric helpers parse strings as double and mostly return an empty string or zero
 * on a failed parse instead of throwing, but parseIntegerPart, stripDecimalFromBigDouble and
 * discardDecimal let the exception through. The date helpers use static SimpleDateFormat fields
 * plus two per-thread formats held in ThreadLocal, which parseDateTime, parseDate, isToday,
 * isWithinTwoHours and currentDateAsNumber read. The relative-time helpers measure against
 * System.currentTimeMillis.
 */
package com.selnetix.community.ui.utils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import org.feezu.liuli.timeselector.Utils.TextUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;


public class FormatUtils {

	private FormatUtils() {
	}

	/**
	 * 两个数值字符串各保留两位小数后相加
	 * 
	 * @param strLeft
	 *            字符串1
	 * @param strRight
	 *            字符串2
	 * @return 返回字符串结果
	 */
	public static String addDecimalStrings(String strLeft, String strRight) {
		String total = "";
		try {
			// Rounds each operand to two decimals by formatting it and parsing it back before
			// adding, e.g. "1.234" and "2.341" become 1.23 and 2.34, which gives "3.57". A parse
			// failure returns "".
			DecimalFormat df = new DecimalFormat("######0.00");
			Double left = Double.parseDouble(df.format(Double.parseDouble(strLeft)));
			Double right = Double.parseDouble(df.format(Double.parseDouble(strRight)));
			total = total + df.format (left.doubleValue() + right.doubleValue());
		} catch (NumberFormatException e) {
		}
		return total;
	}

	/**
	 * Unlike addDecimalStrings, the operands are not rounded first; only the difference is
	 * formatted, e.g. "5" minus "1.5" gives "3.50".
	 */
	public static String subtractDecimalStrings(String strLeft, String strRight) {
		String total = "";
		try {
			double sum = Double.parseDouble(strLeft)
					- Double.parseDouble(strRight);
			DecimalFormat df = new DecimalFormat("######0.00");
			total = total + df.format(sum);
		} catch (NumberFormatException e) {
		}
		return total;
	}
	
	/**
	 * yyyy-MM-dd 日期字符串转毫秒
	 * 
	 * @param dateString
	 * @return 毫秒
	 */
	public static String toMillisString(String dateString) {
		// Parses the text as midnight in the default time zone and returns the epoch milliseconds
		// as a string, or null after printing the stack trace when parsing fails.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd", Locale.CHINA);
		String chDateMillis = null;
		try {
			Date date = simpleDateFormat.parse(dateString);
			long ts = date.getTime();
			chDateMillis = String.valueOf(ts);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return chDateMillis;
	}
		/**
		* 当前时间，格式 yyyyMMddHHmm
		* @return java.lang.String
		*/
	
		public static String currentTimeCompact() {
		Date date = new Date();
		SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmm", Locale.CHINA);
		return fmt.format(date);
		}
	
		/**
		 * Compares only raw offsets, so any zone at UTC+8 matches and daylight saving is ignored.
		 */
		public static boolean isGmt8TimeZone() {
		TimeZone nowTimeZone = TimeZone.getDefault();
		TimeZone gmt8 = TimeZone.getTimeZone("GMT+08");
		return nowTimeZone.getRawOffset() == gmt8.getRawOffset();
		}
	
		public static String formatDecimalString(String strEntry) {
		String total = "";
		try {
		double sum = Double.parseDouble(strEntry);
		DecimalFormat df = new DecimalFormat("######0.00");
		total = total + df.format(sum);
		} catch (NumberFormatException e) {
		}
		return total;
		}
	
		/**
		 * Formats epoch milliseconds as yyyy-MM-dd in the default zone, using the shared static
		 * dateFormat.
		 */
		public static String formatDate(long when) {
		String date = dateFormat.format(when);
		return date;
		}
	
		/**
		* 将 beijingzone 时区的时间转成 londonzone 时区的时间
		*
		* @param beijingTime
		* 北京时间
		* @param beijingzone
		* 北京时区
		* @param londonzone
		* 伦敦时区
		* @return
		*/
		public static Date convertTimeZone(Date beijingTime, TimeZone beijingzone,
		TimeZone londonzone) {
		// Moves the instant back by the gap between the two zones' offsets at that instant, so
		// formatting the result in the source zone shows the target zone's wall clock. Offsets of
		// +8h and 0h give a gap of 8h, and the result is 8 hours earlier. A null input gives null.
		Date londonTime = null;
		if (beijingTime != null) {
		int zoneoffset = beijingzone.getOffset(beijingTime.getTime())
		- londonzone.getOffset(beijingTime.getTime());
		londonTime = new Date(beijingTime.getTime() - zoneoffset);
		}
		return londonTime;
		}
	
		public static String currentDateTime() {
		Date date = new Date();
		return dateTimeFormat.format(date);
		}
	
		public static String currentDate() {
		Date date = new Date();
		return dateFormat.format(date);
		}
	
		/**
		 * Returns null when the text does not match yyyy-MM-dd HH:mm:ss.
		 */
		public static Date parseDateTime(String dateTimeString) {
		Date date = null;
		SimpleDateFormat fmt = dateTimeSecondFormatHolder.get();
		try {
		date = fmt.parse(dateTimeString);
		} catch (ParseException e) {
		// do nothing
		}
		return date;
		}
	
	
		public static String formatDuration(final Long seconds){
		// Splits seconds into hours, minutes and seconds, each padded to two digits and joined
		// with full-width colons: 3725 gives 62 minutes and 5 seconds, then 1 hour and 2 minutes,
		// so "01：02：05". Hours do not wrap at 24, and intValue truncates values beyond the int
		// range.
		int iSeconds = seconds.intValue();
	
		int minutes = 0;
		if(iSeconds>=60){
			minutes = iSeconds/60;
			iSeconds = iSeconds%60;
		}
	
		int hour = 0;
	
		if(minutes>=60){
			hour = minutes/60;
			minutes=minutes%60;
		}
	
		String sHour = hour<10?"0"+hour:""+hour;
		String sMinute = minutes<10?"0"+minutes:""+minutes;
		String sSecond = iSeconds<10?"0"+iSeconds:""+iSeconds;
		return sHour+"："+sMinute+"："+sSecond;
	}

	public static Date parseDate(String dateString) {
		Date date = null;
		SimpleDateFormat fmt = dateFormatHolder.get();
		try {
			date = fmt.parse(dateString);
		} catch (ParseException e) {
			// do nothing
		}
		return date;
	}

	private static final int secondsPerYear = 60 * 60 * 24 * 365;
	private static final int secondsPerMonth = 60 * 60 * 24 * 30;
	private static final int secondsPerDay = 60 * 60 * 24;
	private static final int secondsPerHour = 60 * 60;
	private static final int secondsPerMinute = 60;
	private static final SimpleDateFormat todayTimeFormat = new SimpleDateFormat(
			"今天 HH:mm");
	private static final SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat(
			"MM-dd HH:mm");
	private static final SimpleDateFormat dateTimeMinuteFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");
	private static final SimpleDateFormat todayFormat = new SimpleDateFormat(
			"今天");
	private static final SimpleDateFormat monthDayFormat = new SimpleDateFormat(
			"MM-dd");

	private static final SimpleDateFormat dateOnlyFormat = new SimpleDateFormat(
			"yyyy-MM-dd");

	public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");

	private static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd");

	/**
	 * Each thread gets its own SimpleDateFormat on its first get, because a SimpleDateFormat holds
	 * mutable state while it parses and formats.
	 */
	private static final ThreadLocal<SimpleDateFormat> dateTimeSecondFormatHolder = new ThreadLocal<SimpleDateFormat>() {
		@Override
		protected SimpleDateFormat initialValue() {
			return createFormat();
		}

		protected SimpleDateFormat createFormat() {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		}
	};

	private static final ThreadLocal<SimpleDateFormat> dateFormatHolder = new ThreadLocal<SimpleDateFormat>() {
		@Override
		protected SimpleDateFormat initialValue() {
			return createFormat();
		}

		protected SimpleDateFormat createFormat() {
			return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		}
	};

	/**
	 * Treats the input as seconds and multiplies by 1000; empty input gives "", and non-numeric
	 * input throws NumberFormatException from Long.valueOf.
	 */
	public static String formatEpochSeconds(String unix_timestamp) {
		if (TextUtil.isEmpty(unix_timestamp)) {
			return "";
		}
		SimpleDateFormat timeformat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(Long.valueOf(unix_timestamp) * 1000);
		String time = timeformat.format(calendar.getTime());
		return time;
	}

	public static String formatDateTimeFromMillis(long timeMillis) {

		// Zero is treated as no value and gives "".
		if (timeMillis == 0) {
			return "";
		}
		SimpleDateFormat timeformat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timeMillis);
		String time = timeformat.format(calendar.getTime());

		return time;
	}

	/**
	 * Same as formatEpochSeconds, except that the input is already in milliseconds.
	 */
	public static String formatEpochMillis(String unix_timestamp) {
		if (TextUtil.isEmpty(unix_timestamp)) {
			return "";
		}
		SimpleDateFormat timeformat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(Long.valueOf(unix_timestamp));
		String time = timeformat.format(calendar.getTime());
		return time;
	}

	public static String formatMonthDay(long dateTimeMillis) {
		if (dateTimeMillis == 0) {
			return "";
		}
		SimpleDateFormat timeformat = new SimpleDateFormat("MM-dd", Locale.CHINA);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(dateTimeMillis);
		String time = timeformat.format(calendar.getTime());
		return time;
	}

	public static String formatDateOnly(long dateTimeMillis) {
		if (dateTimeMillis == 0) {
			return "";
		}
		SimpleDateFormat timeformat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(dateTimeMillis);
		String time = timeformat.format(calendar.getTime());
		return time;
	}

	public static boolean isToday(String dateTime) {
		// Compares the yyyy-MM-dd text of the parsed value with that of the current time;
		// unparseable input gives false.
		Date today = parseDateTime(dateTime);
		Date tomorrow = new Date();
		return today != null && dateFormatHolder.get().format
		(tomorrow).equals(dateFormatHolder.get().format(today));
	}

	/**
	 * 返回date1 是否比date2晚
	 *
	 * @param date1
	 * @param date2
	 * @return true 晚 false 早
	 */
	public static boolean isFirstDateLater(String date1, String date2) {
		// Returns false when the dates are equal. If either string fails to parse, its Date stays
		// null and the comparison below throws NullPointerException.
		Date d1 = null;
		Date d2 = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			d1 = sdf.parse(date1);
			d2 = sdf.parse(date2);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (d1.getTime() > d2.getTime()) {
			return true;
		} else if (d1.getTime() < d2.getTime()) {
			return false;
		} else {
			return false;
		}
	}

	public static boolean isWithinTwoHours(String laterDateTime, String
			earlierDateTime) { // same day and less than one hour apart
		Date later = parseDateTime(laterDateTime);
		Date earlier = parseDateTime(earlierDateTime);
		// True only when both values fall on the same yyyy-MM-dd and the millisecond gap truncates
		// to zero whole hours: 59 minutes apart gives true, 61 minutes gives false, and a negative
		// gap under an hour also gives true.
		return dateFormatHolder.get().format(later).equals(dateFormatHolder.get()
		.format(earlier)) && (int)((later.getTime() -
		earlier.getTime()) / (1000 * 60 * 60)) == 0 && (later.getTime() -
		earlier.getTime()) / (1000 * 60 * 60) < 2; }
	// the current date as a numerical value. e.g 20111021
	public static long currentDateAsNumber() {
		Calendar cal = Calendar.getInstance();
		return Long.parseLong(dateFormatHolder.get().format(cal.getTime()).replace("-",
				""));
	}

		/**
		* Unix时间戳（秒）转为相对时间描述
		* @param unix_timestamp
		* @return java.lang.String
		*/
		public static String formatRelativeTime(String unix_timestamp) {

			StringBuffer resultTime = new StringBuffer();
	
			long published_at = Long.parseLong(unix_timestamp);
	
			// current is the elapsed time in milliseconds. second uses integer division and is
			// effectively floored, while minute, hour and day use float division and round up. For
			// 90 s elapsed: second 90, minute ceil(1.5)=2, hour 1, day 1, so the minute branch
			// gives "2分钟前". Under 2 s, or a time in the future, gives "刚刚" with no suffix.
			long current = System.currentTimeMillis() - published_at * 1000;
			long second = (long) Math.ceil(current / 1000);
			long minute = (long) Math.ceil(current / 60 / 1000.0f);
			long hour = (long) Math.ceil(current / 60 / 60 / 1000.0f);
			long day = (long) Math.ceil(current / 24 / 60 / 60 / 1000.0f);
	
			if (day - 1 > 0) {
				resultTime.append(day + "天");
			} else if (hour - 1 > 0) {
				if (hour >= 24) {
					resultTime.append("1天");
				} else {
					resultTime.append(hour + "小时");
				}
			} else if (minute - 1 > 0) {
				// minute is 60 only when the elapsed time is just over 59 minutes, up to a full
				// hour, so that case is shown as one hour.
				if (minute == 60) {
					resultTime.append("1小时");
				} else {
					resultTime.append(minute + "分钟");
				}
			} else if (second - 1 > 0) {
				if (second == 60) {
					resultTime.append("1分钟");
				} else {
					resultTime.append(second + "秒");
				}
			} else {
				resultTime.append("刚刚");
			}
			if (!resultTime.toString().equals("刚刚")) {
				resultTime.append("前");
			}
			return resultTime.toString();
		}
	
		public static long millisDifference(long when, long later) {
		return later - when;
		}
	
		public static String formatSmartTimeDefault(long epochMillis) {
		return formatSmartTime(epochMillis, true);
		}
	
		public static String formatSmartTime(long epochMillis, boolean showDate) {
		long currentTime = System.currentTimeMillis();
		// Under an hour, it returns seconds or whole minutes, e.g. 30 s gives "30秒前" and 5 min
		// gives "5分钟前". A future time has a non-positive minute, and its seconds are clamped to 1.
		// Older times choose a format: a different year shows the full date, another day of this
		// year shows MM-dd, and the same day uses the "今天" patterns; showDate adds the time of
		// day.
		long difference = currentTime - epochMillis;
		long minute = difference / 1000 / 60;
		long second = difference / 1000;
	
		if (minute < 60) {
		if (minute<=0) {
		second = (currentTime - epochMillis)/1000;
	
		if (second < 1) second = 1;
		return second + "秒前";
		} else {
		return minute + "分钟前";
		}
		}
	
		GregorianCalendar episode = new GregorianCalendar();
		episode.setTimeInMillis(epochMillis);
		int episodeYear = episode.get(Calendar.YEAR);
		int episodeMonth = episode.get(Calendar.MONTH);
		int episodeDay = episode.get(Calendar.DAY_OF_MONTH);
	
		GregorianCalendar now = new GregorianCalendar();
		now.setTimeInMillis(currentTime);
		int currentYear = now.get(Calendar.YEAR);
	
		Date date = new Date(epochMillis);
		SimpleDateFormat fmt;
		if (currentYear != episodeYear) {// a previous year
		if (showDate) {
		fmt = dateTimeMinuteFormat;
		} else {
		fmt = dateOnlyFormat;
		}
		return fmt.format(date);
		}
	
		// The year already matches here, so comparing month and day alone is enough to tell
		// another day from today.
		if (now.get(Calendar.MONTH) != episodeMonth || now.get(Calendar.DAY_OF_MONTH) !=
		episodeDay){
		if (showDate) {
		fmt = monthDayTimeFormat;
		} else {
		fmt = monthDayFormat;
		}
		} else {//same day
		if (showDate) {
		fmt = todayTimeFormat;
		} else {
		fmt = todayFormat;
		}
		}
		return fmt.format(date);
		}

	/**
	 * 数值乘以100
	 * @param strEntry
	 * @return 保留两位小数的字符串
	 */
	public static String formatPercentString(String strEntry) {
		// Multiplies by 100 before formatting, e.g. "0.125" gives "12.50"; a failure gives "".
		String total = "";
		try {
			double sum = Double.parseDouble(strEntry);
			total = formatTwoDecimals (sum * 100);
		} catch (Exception e) {
		}
		return total;
	}

	public static String formatTwoDecimals(double num) {
		String total = "";
		try {
			// String.format rounds half-up and uses the default locale's decimal separator.
			total = String.format("%.2f", num);
		} catch (Exception e) {
		}
		return total;

	}

	/**
	 * 返回一位小数
	 * @param num
     * @return
     */
	public static String formatOneDecimal(double num){
		String total = "";
		try {
			total = String.format("%.1f", num);
		} catch (Exception e) {
		}
		return total;
	}

	/**
	 * @param strLeft
	 * @param strRight
	 * @return 保留两位小数的字符串
	 */
	public static String addNumberStrings(String strLeft, String strRight) {
		String total = "";
		try {
			double left = Double.parseDouble(strLeft);
			double right = Double.parseDouble(strRight);
			total = formatTwoDecimals(left + right);
		} catch (Exception e) {
		}
		return total;
	}

	public static String subtractNumberStrings(String strLeft, String strRight) {
		String total = "";
		try {
			double left = Double.parseDouble(strLeft);
			double right = Double.parseDouble(strRight);
			total = formatTwoDecimals(left - right);
		} catch (Exception e) {
		}
		return total;
	}

	public static int parseCentsInt(String amount) {
		int r = 0;
		try {
			// Goes through Double.toString and BigDecimal so that "19.99" becomes exactly 1999,
			// where a plain double multiplication would give 1998.999... and truncate to 1998.
			// Further digits are truncated, e.g. "1.239" gives 123. A failure gives 0.
			r = new BigDecimal(Double.toString(Double.parseDouble(amount))).movePointRight(2).intValue();
		} catch (Exception e) {
		}
		return r;
	}

	public static int parseIntegerPart(String s) {
		// Requires a dot: "12.5" gives 12, while input without one makes indexOf return -1 and
		// substring throw.
		int i = s.indexOf(".");
		return Integer.parseInt(s.substring(0, i));
	}

	public static String formatPercentProduct(String price, int quality) {
		String total = "";
		try {
			double pricefloat = Double.parseDouble(price);
			// Formats price times 100 times quality, e.g. "0.5" with 3 gives "150.00".
			total = total + formatTwoDecimals(pricefloat * 100 * quality);
		} catch (Exception e) {
		}
		return total;
	}

	public static double percentProduct(String price, int quality) {
		double total = 0;
		try {
			double pricefloat = Double.parseDouble(price);
			// The same product without formatting, or 0 when the price does not parse.
			total = pricefloat * 100 * quality;
		} catch (Exception e) {
		}
		return total;
	}
	

	/**
	 * 乘法, 0 when the price does not parse
	 */
	public static double multiplyToDouble(String price, int quality) {
		double total = 0;
		try {
			total = Double.parseDouble(price) * quality;
		} catch (Exception e) {
		}
		return total;
	}

	/**
	 * 乘法，返回两位小数
	 */
	public static String formatProduct(String price, int quality) {
		String total = "";
		try {
			double pricefloat = Double.parseDouble(price);
			total = total + formatTwoDecimals(pricefloat * quality);
		} catch (Exception e) {
		}
		return total;
	}

	public static String formatDividedProduct(String price, int quality) {
		String total = "";
		try {
			double pricefloat = Double.parseDouble(price);
			// Divides the price by 100 before multiplying, e.g. "250" with 2 gives "5.00".
			total = total + formatTwoDecimals((pricefloat/100) * quality);
		} catch (Exception e) {
		}
		return total;
	}

	public static String formatFenToYuan(String price) {
		String total = "";
		try {
			double pricefloat = Double.parseDouble(price);
			// Divides by 100 and keeps two decimals, e.g. "1999" gives "19.99".
			total = total + formatTwoDecimals(pricefloat / 100);
		} catch (Exception e) {
		}
		return total;
	}

	public static String formatTwoDecimalPlaces(String strEntry) {
		String total = "";
		try {
			double sum = Double.parseDouble(strEntry);
			total = String.format("%.2f", sum);
		} catch (Exception e) {

		}
		return total;
	}

	public static double distanceKilometers(LatLng center, String strLat, String strLng) {
		double distance = 0;
		// Returns 0 when either coordinate is empty or does not parse. Otherwise it divides the
		// DistanceUtil metre result by 1000 and rounds to two decimals.
		if (TextUtil.isEmpty(strLat) || TextUtil.isEmpty(strLng)) {
			return distance;
		}
		try {
			double lat = Double.parseDouble(strLat);
			double lng = Double.parseDouble(strLng);

			LatLng marker = new LatLng(lat, lng);
			distance = DistanceUtil.getDistance(center, marker);
			return roundToTwoDecimals((double)distance / 1000);
		} catch (Exception e) {
			return distance;
		}
	}

	/**
	 * 四舍五入（保留两位小数）
	 * @param d
	 * @return
     */
	public static Double roundToTwoDecimals(Double d) {
		Double dou;
		try {
			// Rounds by formatting to two decimals and parsing back; if the parse fails, for
			// example when the locale writes a comma or d is null, the result is 0.0.
			d = Double.parseDouble(String.format("%.2f", d));
			dou = d;
		} catch (Exception e) {
			dou = Double.parseDouble("0.00");

		}

		return dou;
	}
	
	/**
	 * 四舍五入（保留两位小数）
	 * @param strFloat
	 * @return
     */
	public static Double roundParsedTwoDecimals(String strFloat) {
		Double dou;
		try {
			// Same rounding as roundToTwoDecimals, but the value is parsed from the string first;
			// unparseable input gives 0.0.
			Double d = Double.parseDouble(strFloat);
			dou = Double.parseDouble(String.format("%.2f", d));
		} catch (Exception e) {
			dou = Double.parseDouble("0.00");

		}

		return dou;
	}

	public static String abbreviate(String s) {
		// Strings over 8 characters keep their first 5 plus "...", e.g. "abcdefghi" gives
		// "abcde..."; null, empty and shorter strings come back unchanged.
		if (!TextUtil.isEmpty(s) && s.length() > 8 ) {
			return s.substring(0, 5) + "...";
		} else {
			return s;
		}
	}

	public static String stripDecimalFromBigDouble(String s) {
		double d = Double.parseDouble(s);
		// Values above 10 drop their fraction by truncation, so "12.7" gives "12", while "9.5"
		// comes back as given; unparseable input throws.
		if (d > 10) {
			return "" + (int)d;
		} else {
			return s;
		}
	}

	public static String discardDecimal(String d) {
		// The cast truncates toward zero, so "-3.7" gives "-3".
		return "" + (int) Double.parseDouble(d);
	}
}
