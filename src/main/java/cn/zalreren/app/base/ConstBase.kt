/*
 * Holds app-wide constants: the API base address, web pages for terms, account cancellation and
 * privacy, and a page size.
 */
package cn.zalreren.app.base

class ConstBase{
    companion object{
        const val HTTP_URL = "https://api.vendor.example/acap/v1/"

        const val kUserAgreement = "https://www.vendor.example/apph5/userAgreement.html"
        const val kDeleteAgreement = "https://www.vendor.example/apph5/userCancellation.html"
        const val kPrivacyPolicy = "https://www.vendor.example/apph5/userPrivacy.html"

        /**
         * Number of items per page.
         */
        const val PAGE_SIZE = 20

    }
}
