package uk.co.calteren.smartwatchshoppinglist;

import android.content.Context;

import com.sonyericsson.extras.liveware.extension.util.ExtensionUtils;
import com.sonyericsson.extras.liveware.extension.util.registration.RegistrationInformation;

/**
 * The values the extension registers with the host app: its name and icon, and the control size
 * it supports. ListService hands its key to the base service, which sends it with these.
 */
public class ListRegistration extends RegistrationInformation {

    private final Context mContext;

    public ListRegistration(Context context) {
        mContext = context;
    }

    @Override
    public String getExtensionName() {
        return mContext.getString(R.string.extension_name);
    }

    @Override
    public String getExtensionIconUri() {
        return ExtensionUtils.getUriString(mContext, R.drawable.ic_extension);
    }

    @Override
    public int getSupportedControlWidth() {
        return ListExtension.getSupportedControlWidth(mContext);
    }

    @Override
    public int getSupportedControlHeight() {
        return ListExtension.getSupportedControlHeight(mContext);
    }
}
