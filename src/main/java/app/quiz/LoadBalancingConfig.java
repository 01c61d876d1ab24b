package app.quiz;

import java.util.Map;

/**
 * One load-balancing policy of a service config: the policy name and its raw config object.
 */
public final class LoadBalancingConfig {
    public final String policyName;
    public final Map<String, ?> rawConfigValue;

    public LoadBalancingConfig(String policyName, Map<String, ?> rawConfigValue) {
        this.policyName = policyName;
        this.rawConfigValue = rawConfigValue;
    }
}
