package jp.co.ixvano.dappmodule.library.sample

//Placeholder for the application's own data
class YourAppData
