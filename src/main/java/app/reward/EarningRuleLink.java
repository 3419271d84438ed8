/*
 * Lists rule-page links, each with a URL and a title resolved from a string resource. Both values
 * are computed once, when the enum class first initializes, so OnlineEarningRules keeps the URL
 * buildRuleUrl returned then, even if the stored config changes later.
 */
package app.reward;

import agreement.AgreementUrls;
import app.common.MmkvStore;

import com.dornevia.duanju.R;
import com.dornevia.duanju.utils.ResourceUtils;

import org.json.JSONObject;

public enum EarningRuleLink {
    OnlineEarningRules(buildRuleUrl(), R.string.online_earning_rules),
    CODE2(AgreementUrls.getModelsUrl(), R.string.models_agreement);


    public String url, title;

    EarningRuleLink(String url, int titleRscId) {
        this.url = url;
        title = ResourceUtils.getStringRes(titleRscId);
    }

    public static EarningRuleLink[] allValues() {
        return new EarningRuleLink[]{OnlineEarningRules, CODE2};
    }

    /**
     * Appends rule.html to activityCenterUrl from stored JSON, e.g. {"activityCenterUrl":"a/b/"}
     * gives a/b/rule.html; invalid JSON or a missing key is printed and yields plain rule.html.
     */
    public static String buildRuleUrl() {
        String url = "";

        String jsonKey = "GlobalServiceActivities";

        String activityInfo = MmkvStore.getString(jsonKey, "");

        if (activityInfo != null) {

            try {
                JSONObject json = new JSONObject(activityInfo);

                url = json.getString("activityCenterUrl");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return url + "rule.html";
    }
}
