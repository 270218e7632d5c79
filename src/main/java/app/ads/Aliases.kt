package app.ads

/** The ads controller, as the uninstall screens name it. */
typealias AdsManagerImpl = ads.admob.ActionControllerImpl

/** A finished full-screen ad, as the uninstall screens name it. */
typealias ActionUiResource = adstate.ActionEvent

typealias BannerUiResource = adstate.BannerUiResource
