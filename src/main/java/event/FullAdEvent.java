package event;

/**
 * 专题页在前台时展示全屏广告
 */
public class FullAdEvent {
}
