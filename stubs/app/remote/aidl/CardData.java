package app.remote.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Part of the UnionPay stand-in (the SDK is not rebuilt): a card that ICardService returns, as the
 * JSON text of its fields (app.pay.card.CardInfo reads num, name, type and instNum from it).
 */
public class CardData implements Parcelable {

    public static final Creator<CardData> CREATOR = new CardCreator();

    public final String json;

    public CardData(String json) {
        this.json = json;
    }

    public CardData(Parcel in) {
        this.json = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(json);
    }
}
