package helper;

/**
 * 帖子页的辅助(帖子页持有一个)
 */
public class PostHelper {
}
