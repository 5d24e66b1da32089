/*
 * Carries one profile edit as a plain serializable bean. The type number says which kind of edit
 * it is, and a receiver reads the matching field: text with an int value, a local file path, basic
 * info, an audio entry or photos. Fields that are not set stay null or zero. BusEvent and
 * ItemSelectedEvent extend this class and fill it through these same setters.
 */
package edit;

import com.pelmevex.app107059.entity.my.BasicInfoEntity;
import com.qianfanyun.base.entity.my.AudioInfoEntity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import java.io.Serializable;
import java.util.List;

/**
 * A change made on one of the profile's sub-pages (type tells which): the text shown, the value sent, a local picture, basic info, the voice or photos.
 */
public class EditEvent implements Serializable {
    private int type;
    private String text;
    /**
     * ItemSelectedEvent puts the 1-based row number here and the row's text in text.
     */
    private int value;
    private String localPath;
    private BasicInfoEntity basicInfo;
    private AudioInfoEntity audio;
    /**
     * photoList holds a list of photos and photoInfo holds a single one; they are separate fields
     * and either can be set without the other.
     */
    private List<PhotoInfoEntity> photoList;
    private PhotoInfoEntity photoInfo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public BasicInfoEntity getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(BasicInfoEntity basicInfo) {
        this.basicInfo = basicInfo;
    }

    public AudioInfoEntity getAudio() {
        return audio;
    }

    public void setAudio(AudioInfoEntity audio) {
        this.audio = audio;
    }

    public List<PhotoInfoEntity> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<PhotoInfoEntity> photoList) {
        this.photoList = photoList;
    }

    public PhotoInfoEntity getPhotoInfo() {
        return photoInfo;
    }

    public void setPhotoInfo(PhotoInfoEntity photoInfo) {
        this.photoInfo = photoInfo;
    }
}
