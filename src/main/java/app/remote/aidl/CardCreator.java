/*
 * Parcelable creator that rebuilds a CardData through its Parcel constructor and allocates arrays
 * of the requested length when arrays are unmarshalled.
 */
package app.remote.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class CardCreator implements Parcelable.Creator<CardData> {
    @Override
    public CardData createFromParcel(Parcel parcel) {
        return new CardData(parcel);
    }

    @Override
    public CardData[] newArray(int i) {
        return new CardData[i];
    }
}
