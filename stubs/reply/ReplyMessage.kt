// Stands in for the SDK's API message that a handler's delegate handles.
package reply

class ReplyMessage
