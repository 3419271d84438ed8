/*
 * Reads three JSON config strings from the MMKV store and parses each into its bean, with one
 * getter per key. An empty or missing stored string returns null without parsing, so callers must
 * null-check the result. Each call re-reads and re-parses the stored string, and no parsed object
 * is kept between calls.
 */
package com.dornevia.duanju.utils;

import android.text.TextUtils;

import app.common.JsonUtils;
import app.common.MmkvStore;

import com.dornevia.duanju.http.bean.AppBeianInfoBean;
import com.dornevia.duanju.http.bean.TeenagerConfigBean;
import com.dornevia.duanju.http.bean.WithdrawConfigBean;

/**
 * Description : 管理配置文件内容的缓存
 */
public class ConfigCache {

	/**
	 * 全局配置文件
	 */
	public static AppBeianInfoBean getGlobalConfig() {
		String globalConfig = MmkvStore.getString("global_config", "");
		if(!TextUtils.isEmpty(globalConfig))
		{
			return JsonUtils.parseObject(globalConfig,AppBeianInfoBean.class);
		}
		return null;
	}

	/**
	 * 青少年模式配置文件
	 */
	public static TeenagerConfigBean getTeenagerConfig() {
		String teenagerConfig = MmkvStore.getString("teenagerConfig", "");
		if(!TextUtils.isEmpty(teenagerConfig))
		{
			return JsonUtils.parseObject(teenagerConfig,TeenagerConfigBean.class);
		}
		return null;
	}

	/**
	 * 提现配置文件
	 */
	public static WithdrawConfigBean getWithdrawConfig()
	{
		String withdrawConfig = MmkvStore.getString("withdrawConfig", "");
		if(!TextUtils.isEmpty(withdrawConfig))
		{
			return JsonUtils.parseObject(withdrawConfig, WithdrawConfigBean.class);
		}
		return null;
	}
}
