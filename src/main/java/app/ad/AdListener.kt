package app.ad

/**
 * Common base of the ad callback interfaces (RewardVideoListener adds its own callbacks).
 */
interface AdListener
