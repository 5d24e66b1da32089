package statistics;

/**
 * 不做统计的StatisticsTracker
 */
public class EmptyStatisticsTracker extends StatisticsTracker {
}
