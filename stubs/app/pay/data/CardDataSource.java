package app.pay.data;

/**
 * Part of the UnionPay stand-in: what a bank card shows (app.pay.card.CardInfo is one).
 */
public interface CardDataSource {

    String getNumber();

    String getName();

    String getTypeLabel();

    String getTypeCode();

    String getInstallmentCount();
}
