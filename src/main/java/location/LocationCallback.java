package location;

import com.qianfanyun.base.entity.LocationResultEntity;

/**
 * The result of a location request.
 */
public interface LocationCallback {
    void locationSuccess(LocationResultEntity resultEntity);

    void locationError(String errorMessage);
}
