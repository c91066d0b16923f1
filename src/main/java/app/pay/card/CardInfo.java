/*
 * Builds a card record from a JSON object, turning the raw type code into a display label from
 * CardTypes. It also carries a caller-supplied extra string, payment callback and service
 * connection. Only the JSON-derived values back the CardDataSource getters; the other three are
 * plain pass-through getters.
 */
package app.pay.card;

import android.content.ServiceConnection;

import app.pay.card.remote.PayCallback;

import app.pay.data.CardDataSource;
import app.util.JsonUtils;

import org.json.JSONObject;

public final class CardInfo implements CardDataSource {
    private String number;
    private String name;
    private String typeCode;
	private String typeLabel;
    private String installmentCount;
    private String extra;
    private PayCallback callback;
    private ServiceConnection connection;

    /**
     * Reads the keys num, name, type and instNum. typeCode keeps the raw value while typeLabel is
     * derived from it, so a consumer can show the label and still send the code.
     */
    public CardInfo(JSONObject json, String extra, PayCallback callback, ServiceConnection connection) {
        number = JsonUtils.getString(json, "num");
        name = JsonUtils.getString(json, "name");
        typeCode = JsonUtils.getString(json, "type");
        // Same value as typeCode, read again into a local that is used only for the label lookup
        // below.
        String type = JsonUtils.getString(json, "type");
        // map the type code to its display label
        if (CardTypes.typeCode01.equals(type)) {
            typeLabel = CardTypes.typeNameFirst;
        }
        else if (CardTypes.typeCode02.equals(type)) {
            typeLabel = CardTypes.typeNameSecond;
        }
        else if (CardTypes.typeCode03.equals(type)) {
            typeLabel = CardTypes.typeNameThird;
        }
        else if (CardTypes.typeCode04.equals(type)) {
            typeLabel = CardTypes.typeNameFourth;
        }
        else{
            // Any code outside 01 to 04, including a missing one, yields an empty label rather
            // than null. The constant is the receiver of equals, so a null type reaches here
            // without throwing. Example: "02" gives typeNameSecond, while "05" gives "".
            typeLabel = "";
        }
        installmentCount = JsonUtils.getString(json, "instNum");
        this.extra = extra;
        this.callback = callback;
        this.connection = connection;
    }

	@Override
    public final String getNumber() {
        return number;
    }

	@Override
    public final String getName() {
        return name;
    }

	@Override
    public final String getTypeLabel() {
        return typeLabel;
    }
	@Override
    public final String getTypeCode() {
        return typeCode;
    }
	@Override
    public final String getInstallmentCount() {
        return installmentCount;
    }

    public final String getExtra() {
        return extra;
    }

    public final PayCallback getCallback() {
        return callback;
    }

    public final ServiceConnection getConnection() {
        return connection;
    }
}
