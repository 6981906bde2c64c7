/*
 * Feed request with no own fields; it sends only inherited data.
 */
package com.alipay.payinnovation.core.model.antFarm.request;

import java.io.Serializable;

public class FeedAnimalRequest extends AntFarmBaseRequest implements Serializable {
}
