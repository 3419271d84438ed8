/*
 * Strips <em>…</em> tags from a string and colors the text that was inside them. One regex pass
 * copies the untagged text into a builder and records where each tagged fragment lands in the new,
 * shorter string. ForegroundColorSpans are then set over those positions.
 */
package com.dornevia.duanju.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HighlightUtils {

	/**
	 * 将包含 <em> 标签的文本，转换为部分高亮的 SpannableString
	 *
	 * @param color 高亮颜色
	 * @param text  包含 <em> 标签的原始文本
	 * @return 处理后的 SpannableString
	 */
	public static SpannableString highlightKeywords(int color, String text) {
		// 用于保存高亮的位置信息 [start, end) 索引
		List<HighlightRange> highlights = new ArrayList<>();

		// 替换 <em>xxx</em> 为 xxx，并记录位置
		StringBuilder result = new StringBuilder();
		// The lazy match pairs each <em> with the nearest </em>. Unclosed tags stay as plain text,
		// and the dot does not cross line breaks.
		Pattern pattern = Pattern.compile("<em>(.*?)</em>");
		Matcher matcher = pattern.matcher(text);

		int lastEnd = 0;
		while (matcher.find()) {
			result.append(text, lastEnd, matcher.start());
			// Offsets are taken from the builder, not the input, so they skip removed tags; e.g.
			// "a<em>bc</em>d" becomes "abcd" with the range [1,3).
			int highlightStart = result.length();
			result.append(matcher.group(1));
			int highlightEnd = result.length();

			highlights.add(new HighlightRange(highlightStart, highlightEnd));
			lastEnd = matcher.end();
		}
		// 加上结尾剩余内容
		if (lastEnd < text.length()) {
			result.append(text, lastEnd, text.length());
		}

		SpannableString spannable = new SpannableString(result);
		for (HighlightRange range : highlights) {
			spannable.setSpan(new ForegroundColorSpan(color), range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannable;
	}

	/**
	 * 表示需要高亮的区间
	 */
	public static class HighlightRange {
		public int start;
		public int end;

		public HighlightRange(int start, int end) {
			this.start = start;
			this.end = end;
		}
	}
}
