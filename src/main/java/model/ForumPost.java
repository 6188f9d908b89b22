package model;

/**
 * A forum message with its date and time as display text and its like and comment counts.
 */
public class ForumPost extends BaseModel {
    private String title;
    private String date;
    private String time;
    private String message;
    private int likeCount;
    private int commentCount;

    /**
     * The short form used on the home screen: no comment count.
     */
    public ForumPost(String title, String message, int likeCount, String date, String time) {
        this(title, date, time, message, likeCount, 0);
    }

    public ForumPost(String title, String date, String time, String message, int likeCount, int commentCount) {
        this.title = title;
        this.date = date;
        this.time = time;
        this.message = message;
        this.likeCount = likeCount;
        this.commentCount = commentCount;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getMessage() {
        return message;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }
}
