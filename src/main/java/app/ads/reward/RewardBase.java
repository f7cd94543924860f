/*
 * Empty base class with no members, extended by AdRewardManager.
 */
package app.ads.reward;

public class RewardBase {
}
