/*
 * Gson-mapped reply wrapping the terms and conditions data found under the terms_and_conds key.
 */
package co.galtefen.alsma.data.response;

import co.galtefen.alsma.data.model.TermsAndCondsData;

import com.google.gson.annotations.SerializedName;

public class TermsAndCondsResponse extends BaseResponse {
    @SerializedName("terms_and_conds")
    public TermsAndCondsData termsAndCondsData;
}
