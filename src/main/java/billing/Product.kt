package billing

/** The billing product, under the package some screens import it from. */
typealias Product = model.Product
